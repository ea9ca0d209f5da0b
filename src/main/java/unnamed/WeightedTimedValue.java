/*
 * A TimedValue that also carries a mutable weight. copyFrom takes only the weight from another
 * instance, which must be a WeightedTimedValue, and withTimestamp returns a new instance at the
 * given time with the same weight.
 */
package unnamed;

public final class WeightedTimedValue extends TimedValue {
  public float weight;

  public WeightedTimedValue(long j, float f) {
    super(j);
    this.weight = f;
  }

  @Override
  public final void copyFrom(TimedValue timedValue) {
    timedValue.getClass();
    this.weight = ((WeightedTimedValue) timedValue).weight;
  }

  @Override
  public final TimedValue withTimestamp(long j) {
    return new WeightedTimedValue(j, this.weight);
  }
}

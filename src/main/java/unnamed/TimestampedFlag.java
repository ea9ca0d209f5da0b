/*
 * Immutable pair of a long timestamp and a boolean flag. There is no validation, and equality is
 * identity only.
 */
package unnamed;

public final class TimestampedFlag {
   public final long timestamp;
   public final boolean flag;

   public TimestampedFlag(long timestamp, boolean flag) {
      this.timestamp = timestamp;
      this.flag = flag;
   }
}

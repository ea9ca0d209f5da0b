/*
 * Resumes a Runner: invokeSuspend stores the incoming result in value, sets the top bit of state
 * while keeping its other bits, and calls owner.execute with this continuation.
 */
package unnamed;

public final class RunnerContinuation extends BaseContinuation {
  public Object value;
  public int state;
  public final Runner owner;

  public RunnerContinuation(Runner runner, CoroutineContinuation continuation) {
    super(continuation);
    this.owner = runner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.value = obj;
    this.state |= Integer.MIN_VALUE;
    return this.owner.execute(null, this);
  }
}

/*
 * Keeps the resume label and a saved Throwable for a suspended SuspendingStep.handle. On resume it
 * records the result, sets the label's sign bit, and re-enters handle with itself.
 */
package unnamed;

public final class SuspendedErrorState extends BaseContinuation {
   public Object result;
   public final SuspendingStep owner;
   public Throwable savedError;
   public int label;

   public SuspendedErrorState(SuspendingStep owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.handle(null, null, this);
   }
}

/*
 * A continuation for SuspendingCall: on resume it stores the result and re-enters the call with
 * itself as the continuation.
 */
package unnamed;

public final class ResumeContinuation extends BaseContinuation {
   public Object savedValue;
   public StateSnapshot savedSnapshot;
   public int savedIndex;
   public Object input;
   public int flags;
   public final SuspendingCall owner;

   public ResumeContinuation(SuspendingCall owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.input = result;
      // Marks the continuation as resumed before re-entering the suspending call.
      this.flags |= Integer.MIN_VALUE;
      return this.owner.invoke(null, this);
   }
}

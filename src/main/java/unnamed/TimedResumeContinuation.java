/*
 * A continuation for TimedCall: on resume it stores the result and re-enters the call.
 */
package unnamed;

public final class TimedResumeContinuation extends BaseContinuation {
   public String key;
   public Object input;
   public int flags;
   public bu1 holder;
   public String tag;
   public long timeout;
   public final TimedCall owner;

   public TimedResumeContinuation(TimedCall owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.input = result;
      // Marks the continuation as resumed before re-entering the suspending call.
      this.flags |= Integer.MIN_VALUE;
      // Re-enters with 0L, this continuation, and null for the two other arguments.
      return this.owner.invoke(0L, this, null, null);
   }
}

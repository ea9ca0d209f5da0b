/*
 * Holds the saved locals and resume label of a suspended ConverterRef.call between suspensions. On
 * resume it stores the incoming result, marks the label, and re-enters call with null arguments
 * and itself as the state to continue from.
 */
package unnamed;

public final class SuspendedCallState extends BaseContinuation {
   public Object result;
   public int label;
   public int savedInt0;
   public SavedState savedState;
   public ConverterRef savedConverter;
   public SavedHandle savedHandle;
   public int savedInt1;
   public boolean savedFlag;
   public int savedInt2;
   public final ConverterRef owner;

   public SuspendedCallState(ConverterRef owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // ORs in the sign bit while the lower bits keep the resume point. For example, label 1
      // becomes Integer.MIN_VALUE | 1.
      this.label |= Integer.MIN_VALUE;
      return this.owner.call(null, null, false, this);
   }
}

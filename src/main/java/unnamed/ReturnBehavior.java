/*
 * Lists three return behaviours. The constants carry no data or methods.
 */
package unnamed;

public enum ReturnBehavior {
   RETURNS_CONSTANT,
   CALLS,
   RETURNS_NOT_NULL;

   private ReturnBehavior() {
   }
}

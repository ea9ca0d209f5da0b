/*
 * Modifier element that carries a weight and an enabled flag. create sets both on a new
 * SizeFlagNode, and update copies them onto an existing node. equals and hashCode use the same two
 * fields.
 */
package unnamed

class SizeFlagElement(
   val weight: Float,
   val enabled: Boolean
) : ModifierElement<SizeFlagNode>() {

   override fun create(): SizeFlagNode {
      val node = SizeFlagNode()
      node.weight = weight
      node.enabled = enabled
      return node
   }

   override fun update(node: SizeFlagNode) {
        node.weight = weight
        node.enabled = enabled
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      }

      val nc = if (other is SizeFlagElement) other else null
      if (nc == null) {
         return false
      }

      return if (this.weight != nc.weight) false else this.enabled == nc.enabled
   }

   override fun hashCode(): Int {
      // Equals weight.hashCode() * 31 + enabled.hashCode().
      return this.enabled.hashCode() + this.weight.hashCode() * 31
   }
}

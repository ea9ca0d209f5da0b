/*
 * Names a class by string, optionally keeping the Java Class it was made from. Equality and
 * hashCode depend only on name, so two refs with the same name but different javaClass values
 * compare equal. hashCode throws NullPointerException when name is null.
 */
package unnamed;

public final class ClassRef extends ClassifierBase {
   public final String name;
   /** The Java class, where the reference was made from one (SwitchSupplier's superclass lookup reads it). */
   public final Class javaClass;

   public ClassRef(String name) {
      this(name, null);
   }

   public ClassRef(String name, Class javaClass) {
      super();
      this.name = name;
      this.javaClass = javaClass;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ClassRef)) {
         return false;
      } else {
         ClassRef that = (ClassRef)other;
         return ClassifierBase.valuesEqual(this.name, that.name);
      }
   }

   @Override
   public final int hashCode() {
      return this.name.hashCode();
   }

   @Override
   public final String toString() {
      // Produces Class(name=...), with the helper appending the name and the closing parenthesis.
      StringBuilder builder = (new StringBuilder()).append("Class(name=");
      String name = this.name;
      return StringBuilders.appendClosing(builder, name, ')');
   }
}

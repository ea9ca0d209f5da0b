/*
 * Wraps a ModuleRef, rejecting null with a NullPointerException at construction.
 */
package unnamed;

public final class DelegatingElement implements TypedElement {
  public final ModuleRef delegate;

  public DelegatingElement(ModuleRef element) {
    element.getClass();
    this.delegate = element;
  }
}

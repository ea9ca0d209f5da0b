/*
 * Derives a value from another Initializer on every get(): kind 0 copies its Iterable into a list,
 * and other kinds unwrap an Unwrappable and pass anything else through unchanged.
 */
package unnamed;

public final class ListElementProvider implements Initializer {
  public final byte kind;
  public final Initializer source;

  public ListElementProvider(Initializer initializer, byte b) {
    this.kind = b;
    this.source = initializer;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0: {
        return ListUtils3.toList((Iterable) source.get());
      }
      default: {
        Object obj = source.get();
        Wrapped wrapped = (Wrapped) obj;
        return wrapped instanceof Unwrappable ? ((Unwrappable) wrapped).unwrap() : wrapped;
      }
    }
  }
}

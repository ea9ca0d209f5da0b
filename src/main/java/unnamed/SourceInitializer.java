/*
 * Builds a new object from an ItemSource on every get(): kind 0 gives a RowsProvider over the
 * source, and other kinds give SourceCollections.wrap applied to the source and its current items.
 */
package unnamed;

public final class SourceInitializer implements Initializer {
  public final byte kind;
  public final ItemSource source;

  public SourceInitializer(ItemSource itemSource, byte b) {
    this.kind = b;
    this.source = itemSource;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0: {
        return new RowsProvider(source);
      }
      default: {
        return SourceCollections.wrap(source, source.items());
      }
    }
  }
}

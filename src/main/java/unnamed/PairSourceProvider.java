/*
 * Looks up one side of a ValuePair in the shared Registry on every get(): kind 0 looks up first,
 * and any other kind looks up second.
 */
package unnamed;

public final class PairSourceProvider implements Initializer {
  public final byte kind;
  public final ValuePair source;

  public PairSourceProvider(ValuePair pairSource, byte b) {
    this.kind = b;
    this.source = pairSource;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0: {
        return Registry.instance.lookup(source.first);
      }
      default: {
        return Registry.instance.lookup(source.second);
      }
    }
  }
}

/*
 * Holds one LazyValue whose value is computed by TypedProvider kind 9.
 */
package unnamed;

public abstract class LazyProviders {
  public static final LazyValue lazy;
  static {
    TypedProvider typedProvider = new TypedProvider((byte) 9);
    lazy = new LazyValue(typedProvider);
  }
}

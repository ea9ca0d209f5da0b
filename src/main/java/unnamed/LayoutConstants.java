/*
 * Defines DEFAULT_SIZE as 200. Class initialization also calls DispatcherProvider.sizeOf(16, 8)
 * and discards the result.
 */
package unnamed;

public abstract class LayoutConstants {
    public static final float DEFAULT_SIZE;

    static {
        DispatcherProvider.sizeOf(16.0F, 8.0F);
        DEFAULT_SIZE = 200.0F;
    }
}

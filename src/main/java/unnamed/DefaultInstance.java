/*
 * Holds one shared DefaultInstance, created eagerly when the class initializes.
 */
package unnamed;

public final class DefaultInstance extends KotlinIntrinsics {
    public static final DefaultInstance instance = new DefaultInstance();
}

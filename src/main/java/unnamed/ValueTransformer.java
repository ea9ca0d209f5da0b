/*
 * Declares a single method that maps one value to another value.
 */
package unnamed;

public interface ValueTransformer
extends TransformBase {
    public Object transform(Object value);
}

/*
 * Abstract subclass of Base that adds no members.
 */
package unnamed;

public abstract class SimpleBase extends Base {
}

/*
 * An abstract base that adds nothing to Integers.
 */
package unnamed;

public abstract class AbstractNode extends Integers {
}

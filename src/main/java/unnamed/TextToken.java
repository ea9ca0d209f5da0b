/*
 * Wraps a single String value as an immutable token.
 */
package unnamed;

public final class TextToken {
    public final String value;

    public TextToken(String value) {
        super();
        this.value = value;
    }
}

/*
 * Literal token whose fixed description covers both variable and regular-expression string
 * literals; isRegex records which kind an instance holds.
 */
package unnamed;

public abstract class VariableLiteralToken extends LiteralToken {
    public final boolean isRegex;

    public VariableLiteralToken(String literal, boolean isRegex) {
        super(literal, "variable and regular expression string literal");
        this.isRegex = isRegex;
    }
}

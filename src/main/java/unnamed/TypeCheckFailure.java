/*
 * Value record of a failed type check: kind, position, expression text, and optional expected and
 * actual strings. equals and hashCode call methods directly on kind, positionValue and expression,
 * so those three must be non-null. expected and actual may be null and are compared and hashed
 * null-safely.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TypeCheckFailure {
    public final FailureKind kind;
    public final Object positionValue;
    public final String expression;
    public final String expected;
    public final String actual;

    public TypeCheckFailure(FailureKind kind, Object positionValue, String expression, String expected, String actual) {
        this.kind = kind;
        this.positionValue = positionValue;
        this.expression = expression;
        this.expected = expected;
        this.actual = actual;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeCheckFailure)) {
            return false;
        }
        TypeCheckFailure other = (TypeCheckFailure) obj;
        // kind is compared by reference, while positionValue and expression use equals and throw
        // NullPointerException if null on this side.
        if (this.kind != other.kind || !this.positionValue.equals(other.positionValue) ||
                !this.expression.equals(other.expression) ||
                !Intrinsics.areEqual(this.expected, other.expected) ||
                !Intrinsics.areEqual(this.actual, other.actual)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int kindHash = this.kind.hashCode() * 31;
        // The kind and position hashes are combined first, and expression is then folded in
        // through ResourceKeys.combineHash.
        int expressionHash = ResourceKeys.combineHash((this.positionValue.hashCode() + kindHash) * 31, 31, this.expression);
        String expected = this.expected;
        // A null expected or actual counts as 0, just as in RuleItem's hash.
        int expectedHash = (expressionHash + (expected == null ? 0 : expected.hashCode())) * 31;
        String actual = this.actual;
        return expectedHash + (actual != null ? actual.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TypeCheckFailure(kind=");
        builder.append(this.kind);
        builder.append(", positionValue=");
        builder.append(this.positionValue);
        builder.append(", expression=");
        // The expression, expected and actual pieces go through helper calls, and the closing
        // parenthesis is added last.
        ResourceKeys.appendParts(builder, this.expression, ", expected=", this.expected, ", actual=");
        return ResourceKeys.appendAndFinish(builder, this.actual, ")");
    }
}

/*
 * Value record of one failed type check: its kind, a position value, the expression text, and
 * optional expected and actual strings. Equality, hashing and text form are built from all five.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TypeCheckFailure {
    public final FailureKind kind;
    public final Object positionValue;
    public final String expression;
    public final String expected;
    public final String actual;

    public TypeCheckFailure(FailureKind kind, Object obj, String str, String str2, String str3) {
        this.kind = kind;
        this.positionValue = obj;
        this.expression = str;
        this.expected = str2;
        this.actual = str3;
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
        // kind is compared by reference. positionValue and expression are compared with equals, so
        // they must be non-null, while expected and actual may be null.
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
        // Hashes kind, positionValue, expression, expected and actual in that order, each step
        // multiplied by 31, with a null expected or actual contributing 0.
        int i = this.kind.hashCode() * 31;
        int hashCode = ResourceKeys.combineHash((this.positionValue.hashCode() + i) * 31, 31, this.expression);
        String str2 = this.expected;
        int i1 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.actual;
        return i1 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder startBuilder = new StringBuilder("TypeCheckFailure(kind=");
        startBuilder.append(this.kind);
        startBuilder.append(", positionValue=");
        startBuilder.append(this.positionValue);
        startBuilder.append(", expression=");
        ResourceKeys.appendParts(startBuilder, this.expression, ", expected=", this.expected, ", actual=");
        return ResourceKeys.appendAndFinish(startBuilder, this.actual, ")");
    }
}

/*
 * Bundles the five builtin ValueTypes and picks one per TypeCategory by ordinal in typeFor.
 * Equality and hashing cover all five fields, so two sets match only when each field refers to the
 * same ValueType object.
 */
package unnamed;

public final class BuiltinTypeSet {
    public final ValueType booleanType;
    public final ValueType intType;
    public final ValueType stringType;
    public final ValueType contextType;
    public final ValueType nodeType;

    public BuiltinTypeSet(ValueType booleanType, ValueType intType, ValueType stringType, ValueType contextType, ValueType nodeType) {
        this.booleanType = booleanType;
        this.intType = intType;
        this.stringType = stringType;
        this.contextType = contextType;
        this.nodeType = nodeType;
    }

    /**
     * Ordinals 0 to 3 give the boolean, int, string and context types, and nodeType is never
     * returned here. A null category fails at getClass with a NullPointerException before any
     * lookup.
     */
    public final ValueType typeFor(TypeCategory category) {
        category.getClass();
        int ordinal = category.ordinal();
        if (ordinal == 0) return booleanType;
        if (ordinal == 1) return intType;
        if (ordinal == 2) return stringType;
        if (ordinal == 3) return contextType;
        // Ordinal 4 is reported through Logger.illegalState and any higher ordinal through
        // Logger.noBranch. Both paths return null if the logger call returns, so callers may
        // receive null.
        if (ordinal == 4) {
            Logger.illegalState("Global is not a value type");
            return null;
        }
        Logger.noBranch();
        return null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BuiltinTypeSet)) return false;
        BuiltinTypeSet other = (BuiltinTypeSet) obj;
        // Fields are compared by reference, not with equals. This keeps equal sets hashing
        // equally, because identical objects share a hashCode.
        if (booleanType != other.booleanType) return false;
        if (intType != other.intType) return false;
        return stringType == other.stringType && contextType == other.contextType && nodeType == other.nodeType;
    }

    public final int hashCode() {
        // Folds the five hash codes in field order with a multiplier of 31. A null field throws
        // NullPointerException here.
        int result = booleanType.hashCode() * 31;
        result = (intType.hashCode() + result) * 31;
        result = (stringType.hashCode() + result) * 31;
        result = (contextType.hashCode() + result) * 31;
        return nodeType.hashCode() + result;
    }

    public final String toString() {
        StringBuilder res = new StringBuilder("BuiltinTypeSet(booleanType=");
        res.append(booleanType);
        res.append(", intType=");
        res.append(intType);
        res.append(", stringType=");
        res.append(stringType);
        res.append(", contextType=");
        res.append(contextType);
        res.append(", nodeType=");
        res.append(nodeType);
        res.append(')');
        return res.toString();
    }
}

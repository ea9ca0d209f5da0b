package unnamed;

public final class StringId extends Identifier {

    public final String value;

    public StringId(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    /**
     * Identity depends only on value; subclasses of other Identifier types never compare equal.
     */
    @Override
    public final boolean equals(Object value) {
        if (this == value) {
            return true;
        }
        if (!(value instanceof StringId)) {
            return false;
        }
        StringId other = (StringId) value;
        if (!ObjectUtils.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when value is null.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return TextJoiner.join("Id(value=", this.value, ")");
    }
}

package unnamed;

/** Stand-in for kotlin-metadata's KmAnnotationArgument.StringValue: a string literal argument. */
public final class NamedValue extends AbstractValueHolder {
    public final String name;

    public NamedValue(String name) {
        this.name = name;
    }

    @Override
    public Object getValue() {
        return name;
    }
}

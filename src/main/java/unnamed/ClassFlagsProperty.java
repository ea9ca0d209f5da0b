package unnamed;

public final class ClassFlagsProperty extends MutablePropertyRef {
    /**
     * Shared reflective handle for the int flags field of FlaggedClass; set unboxes any Number, so
     * a long value is truncated to int.
     */
    public static final ClassFlagsProperty INSTANCE = new ClassFlagsProperty(FlaggedClass.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public Object get(Object receiver) {
        return Integer.valueOf(((FlaggedClass) receiver).flags);
    }

    @Override
    public void set(Object receiver, Object value) {
        ((FlaggedClass) receiver).flags = ((Number) value).intValue();
    }

    public ClassFlagsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}

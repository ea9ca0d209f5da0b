package unnamed;

public final class RecordFlagsProperty extends MutablePropertyRef {
    /**
     * Shared reflective handle for the int flags field of FlaggedRecord; set unboxes any Number,
     * so a long value is truncated to int.
     */
    public static final RecordFlagsProperty INSTANCE = new RecordFlagsProperty(FlaggedRecord.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public Object get(Object receiver) {
        return Integer.valueOf(((FlaggedRecord) receiver).flags);
    }

    @Override
    public void set(Object receiver, Object value) {
        ((FlaggedRecord) receiver).flags = ((Number) value).intValue();
    }

    public RecordFlagsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}

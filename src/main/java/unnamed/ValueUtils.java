/*
 * convertIfNeeded replaces a LinkedValueEntry that has a context with a new TextValueEntry holding
 * the context address name, but only when shouldConvert is true; otherwise the entry is returned
 * unchanged.
 */
package unnamed;

public abstract class ValueUtils {
    public static final boolean longsEqual(long left, long right) {
        return left == right;
    }

    public static final Object convertIfNeeded(Object entry, boolean shouldConvert) {
        entry.getClass();
        if (shouldConvert) {
            // When shouldConvert is true, an entry that is not a ValueEntry throws
            // ClassCastException here. A null entry has already failed at getClass.
            entry = (ValueEntry) entry;
            if (entry instanceof LinkedValueEntry) {
                EntryContext ruleContext = ((LinkedValueEntry) entry).context;
                if (ruleContext != null) {
                    String location = AddressName.of(ruleContext.address).asString();
                    location.getClass();
                    return new TextValueEntry(location);
                }
            }
        }

        return entry;
    }
}

/*
 * Slices the spans of an AnnotatedString to a character range, using rangesOverlap to choose which
 * spans are kept and MathUtils.clamp to trim them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class TextRangeUtils {
    public static final int DEFAULT_OFFSET;

    static {
        DEFAULT_OFFSET = 0;
        new AnnotatedString("");
    }

    /**
     * Returns the spans overlapping [start, end), with offsets clamped to the range and shifted to
     * start at 0, optionally filtered by batchKey; returns null for an empty range or no spans.
     */
    public static final List sliceSpans(AnnotatedString annotatedString, int start, int end, BatchKey batchKey) {
        Object transform;
        Object obj;
        int relativeStart;
        int relativeEnd;
        // An empty range returns null even when spans exist, so callers must handle null as well
        // as an empty list.
        if (start == end || annotatedString.spans == null) {
            return null;
        }
        List list = annotatedString.spans;
        // A range covering the whole text with no batchKey returns the spans list itself rather
        // than a copy, so the caller shares it.
        if (start == 0 && end >= annotatedString.text.length()) {
            if (batchKey == null) {
                return list;
            }
            ArrayList filtered = new ArrayList(list.size());
            int size = list.size();
            for (int i = 0; i < size; i++) {
                obj = list.get(i);
                transform = ((Descriptor) obj).item;
                if (((Boolean) batchKey.transform(transform)).booleanValue()) {
                    filtered.add(obj);
                }
            }
            return filtered;
        }
        ArrayList sliced = new ArrayList(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Descriptor descriptor = (Descriptor) list.get(i);
            if (batchKey != null) {
                transform = batchKey.transform(descriptor.item);
                if (!((Boolean) transform).booleanValue()) {
                    continue;
                }
            }
            int spanStart = descriptor.start;
            int spanEnd = descriptor.end;
            if (rangesOverlap(start, end, spanStart, spanEnd)) {
                String tag = descriptor.tag;
                obj = descriptor.item;
                // Example: range [5, 10) and span [3, 8) clamp to 5 and 8, stored as [0, 3).
                relativeStart = MathUtils.clamp(descriptor.start, start, end) - start;
                relativeEnd = MathUtils.clamp(spanEnd, start, end) - start;
                sliced.add(new Descriptor(obj, relativeStart, relativeEnd, tag));
            }
        }
        return sliced;
    }

    public static final boolean rangesOverlap(int start, int end, int otherStart, int otherEnd) {
        // Two ranges overlap when each starts before the other ends, so touching ranges such as
        // [0, 2) and [2, 4) do not; they also count as overlapping when either range is empty and
        // both start at the same offset, e.g. [2, 2) and [2, 5).
        return (start < otherEnd && otherStart < end) || ((start == end || otherStart == otherEnd) && start == otherStart);
    }
}

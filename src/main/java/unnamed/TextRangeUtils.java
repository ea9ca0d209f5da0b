/*
 * Cuts an annotated string's spans down to a text range, optionally filtering them by a predicate
 * on each span's item.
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
     * Returns null for an empty range or when there are no spans. A range covering the whole text
     * returns the span list itself, or a filtered copy, unshifted. Otherwise overlapping spans are
     * clamped and shifted to the range start: span 2..8 in range 5..10 becomes 0..3.
     */
    public static final List sliceSpans(AnnotatedString annotatedString, int i, int i2, BatchKey batchKey) {
        Object transform;
        Object obj;
        int clamp;
        int clamp2;
        if (i == i2 || annotatedString.spans == null) {
            return null;
        }
        List list = annotatedString.spans;
        if (i == 0 && i2 >= annotatedString.text.length()) {
            if (batchKey == null) {
                return list;
            }
            ArrayList arrayList = new ArrayList(list.size());
            int size = list.size();
            for (int i3 = 0; i3 < size; i3++) {
                obj = list.get(i3);
                transform = ((Descriptor) obj).item;
                if (((Boolean) batchKey.transform(transform)).booleanValue()) {
                    arrayList.add(obj);
                }
            }
            return arrayList;
        }
        ArrayList arrayList2 = new ArrayList(list.size());
        int size2 = list.size();
        for (int i4 = 0; i4 < size2; i4++) {
            Descriptor descriptor = (Descriptor) list.get(i4);
            if (batchKey != null) {
                transform = batchKey.transform(descriptor.item);
                if (!((Boolean) transform).booleanValue()) {
                    continue;
                }
            }
            int i5 = descriptor.start;
            int i6 = descriptor.end;
            if (rangesOverlap(i, i2, i5, i6)) {
                String str = descriptor.tag;
                obj = descriptor.item;
                clamp = MathUtils.clamp(descriptor.start, i, i2) - i;
                clamp2 = MathUtils.clamp(i6, i, i2) - i;
                arrayList2.add(new Descriptor(obj, clamp, clamp2, str));
            }
        }
        return arrayList2;
    }

    public static final boolean rangesOverlap(int i, int i2, int i3, int i4) {
        // Half-open ranges overlap when each starts before the other ends. If either range is
        // empty, they also count as overlapping when both start at the same offset, so (3,3)
        // touches (3,6).
        return (i < i4 && i3 < i2) || ((i == i2 || i3 == i4) && i == i3);
    }
}

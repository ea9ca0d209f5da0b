/*
 * One iterator class serves three modes, chosen by the constructor. Mode 0 skips the first
 * skipCount elements, mode 1 pairs each element with a running index, and mode 2 yields at most
 * 4096 elements. remaining holds the skip count, the next index or the quota left, depending on
 * the mode. Skipping happens on the first hasNext or next call, and remove always throws.
 */
package unnamed;

import java.util.Iterator;
import kotlin.collections.IndexedValue;

public final class SkippingIndexIterator implements Iterator, KotlinMarker {
    public final byte mode;

    public final Iterator source;

    public int remaining;

    public SkippingIndexIterator(SkippingSequence src) {
        this.mode = 0;
        this.source = src.source.iterator();
        this.remaining = src.skipCount;
    }

    public SkippingIndexIterator(CappedSequence src) {
        this.mode = 2;
        // This cap is fixed; after 4096 next calls, hasNext reports false even if the source has
        // more.
        this.remaining = 4096;
        this.source = src.source.iterator();
    }

    public SkippingIndexIterator(Iterator src) {
        // remaining keeps its default of 0, so the first index handed out is 0.
        this.mode = 1;
        this.source = src;
    }

    @Override
    public boolean hasNext() {
        byte mode = this.mode;
        Iterator source = this.source;
        switch (mode) {
            case 0:
                // Drains the skipped elements first; skipCount 2 over [a, b, c] consumes a and b,
                // then reports c. remaining ends at 0, so later calls skip nothing.
                while(this.remaining > 0 && source.hasNext()) {
                    source.next();
                    this.remaining--;
                }
                return source.hasNext();

            case 1:
                if (source.hasNext()) return true;
                else {
                    return false;
                }
        }
        // Mode 2 is true only while the quota is left and the source has more.
        return remaining > 0 && source.hasNext();
    }

    @Override
    public Object next() {
        byte mode = this.mode;
        Iterator source = this.source;
        switch (mode) {
            case 0:
                while(this.remaining > 0 && source.hasNext()) {
                    source.next();
                    this.remaining--;
                }
                return source.next();

            case 1: {
                final int index = this.remaining;
                this.remaining = index + 1;
                // index goes negative only after remaining passes Integer.MAX_VALUE and wraps, so
                // overflow is reported instead of a negative index being returned.
                if (index < 0) {
                    CollectionsUtil.throwCountOverflow();
                    throw null;
                }
                return new IndexedValue(index, source.next());
            }

            default: {
                Object value = null;
                // Once the quota is spent, no source element is read; the missing element is
                // reported, and null is returned if reportNoElement returns.
                if (remaining != 0) {
                    this.remaining--;
                    value = source.next();
                } else {
                    Logger.reportNoElement();
                }
                return value;
            }
        }
    }

    @Override
    public void remove() {
        switch(this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}

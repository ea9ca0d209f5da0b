package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/** Stands in for kotlin-stdlib's kotlin.sequences.DropSequence: the source without its first skipCount items. */
public final class SkippingSequence implements Sequence<Object> {
    public final Sequence<Object> source;
    public final int skipCount;

    public SkippingSequence(Sequence<Object> source, int skipCount) {
        this.source = source;
        this.skipCount = skipCount;
    }

    @Override
    public Iterator<Object> iterator() {
        return new SkippingIndexIterator(this);
    }
}

package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/** Stands in for kotlin-stdlib's kotlin.sequences.TakeSequence with the count 4096 that SkippingIndexIterator folds in. */
public final class CappedSequence implements Sequence<Object> {
    public final Sequence<Object> source;

    public CappedSequence(Sequence<Object> source) {
        this.source = source;
    }

    @Override
    public Iterator<Object> iterator() {
        return new SkippingIndexIterator(this);
    }
}

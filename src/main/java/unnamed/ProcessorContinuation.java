/*
 * Saves the iterator and collector of ItemProcessor.process between suspensions. On resume it
 * stores the result, sets the top bit of labelBits and calls process again with itself as the
 * continuation.
 */
package unnamed;

import java.util.Iterator;

public final class ProcessorContinuation extends BaseContinuation {
    public Object result;
    public int labelBits;
    public Iterator iterator;
    public Emitter flowCollector;
    public final ItemProcessor owner;

    public ProcessorContinuation(ItemProcessor owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}

/*
 * Handles a resumed save on the converter. It stores the value it was resumed with and sets the
 * sign bit of label. It then calls save again, passing itself wrapped as the continuation.
 */
package unnamed;

import li.gkd.app.subscription.RawSubscription;

public final class ConverterSaveContinuation
extends BaseContinuation {
    public int label;
    public Object result;
    public RawSubscription context;
    public final LttRuleConverter converter;

    public ConverterSaveContinuation(LttRuleConverter lttRuleConverter, BaseContinuation continuation) {
        super(continuation);
        this.converter = lttRuleConverter;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit is set on top of the existing label bits, so the lower bits that mark the
        // step are kept.
        this.label |= Integer.MIN_VALUE;
        return this.converter.save(null, ContinuationBridge.wrap(this));
    }
}

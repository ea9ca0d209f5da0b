package unnamed;

public final class SuspendContinuation3
extends BaseContinuation {
    public int label;
    public Object result;
    public RuleSet context;
    public final LttRuleConverter converter;

    public SuspendContinuation3(LttRuleConverter lttRuleConverter, BaseContinuation continuation) {
        this.converter = lttRuleConverter;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit marks this continuation as resumed before it is handed back to
        // convert. The lower bits still hold the state.
        this.label |= Integer.MIN_VALUE;
        return this.converter.convert(null, this);
    }
}

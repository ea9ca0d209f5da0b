package unnamed;

public abstract class BaseExpression implements Cloneable, ExpressionNode {
    /**
     * Each instance starts in INITIAL.
     */
    public ExprState state = ExprState.INITIAL;

    public abstract BaseExpression resolve(EvalContext ctx, ResolveOptions management);

    public abstract BaseExpression substitute(VariableFlags varFlags);

    public abstract Pagination getTypeInfo();
}

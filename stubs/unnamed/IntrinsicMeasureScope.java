package unnamed;

/** Stand-in for Compose UI's IntrinsicsMeasureScope: a MeasureScopeBase over the caller's scope, with the given layout direction. */
public final class IntrinsicMeasureScope implements MeasureScopeBase {
    public final MeasureScope scope;
    private final int layoutDirection;

    public IntrinsicMeasureScope(MeasureScope scope, int layoutDirection) {
        this.scope = scope;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public int getLayoutDirection() {
        return layoutDirection;
    }
}

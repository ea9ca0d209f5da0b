/*
 * Derives min and max intrinsic widths and heights from a single measure call, so implementers
 * only supply measure. Each default wraps the caller's scope and its layout direction in an
 * IntrinsicMeasureScope and tags the request with the sizing kind and dimension. It then builds
 * constraints from the cross-axis size i and reads back only the matching side of the result.
 */
package unnamed;

public interface IntrinsicSizeMeasurable extends IntrinsicParent {
    public default int minIntrinsicWidth(MeasureScope measureScope, Constraints constraints, int i) {
        return measure(new IntrinsicMeasureScope(measureScope, measureScope.getLayoutDirection()), new IntrinsicRequest(constraints, IntrinsicSizing.Min, Dimension.Width, (byte) 1), ConstraintsUtils.constraintsOf(0, i, 7)).width();
    }

    public default int maxIntrinsicWidth(MeasureScope measureScope, Constraints constraints, int i) {
        return measure(new IntrinsicMeasureScope(measureScope, measureScope.getLayoutDirection()), new IntrinsicRequest(constraints, IntrinsicSizing.Max, Dimension.Width, (byte) 1), ConstraintsUtils.constraintsOf(0, i, 7)).width();
    }

    /**
     * Height queries pass i as the first argument to constraintsOf, where width queries pass it
     * second, and they return height() instead of width().
     */
    public default int maxIntrinsicHeight(MeasureScope measureScope, Constraints constraints, int i) {
        return measure(new IntrinsicMeasureScope(measureScope, measureScope.getLayoutDirection()), new IntrinsicRequest(constraints, IntrinsicSizing.Max, Dimension.Height, (byte) 1), ConstraintsUtils.constraintsOf(i, 0, 13)).height();
    }

    public default int minIntrinsicHeight(MeasureScope measureScope, Constraints constraints, int i) {
        return measure(new IntrinsicMeasureScope(measureScope, measureScope.getLayoutDirection()), new IntrinsicRequest(constraints, IntrinsicSizing.Min, Dimension.Height, (byte) 1), ConstraintsUtils.constraintsOf(i, 0, 13)).height();
    }

    MeasureResult measure(MeasureScopeBase measureScopeBase, Constraints constraints, long j);
}

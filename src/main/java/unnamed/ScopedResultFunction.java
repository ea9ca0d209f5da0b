/*
 * Resolves a ChainConfig through the TrackingContext's resolver and hands the result to finish.
 * The mode byte given at construction chooses between resolve and resolveTracked.
 */
package unnamed;

public final class ScopedResultFunction implements ValueTransformer {
    public final byte mode;
    public final TrackingContext resolver;

    public ScopedResultFunction(TrackingContext trackingContext, byte b) {
        this.mode = b;
        this.resolver = trackingContext;
    }

    @Override
    public final Object transform(Object obj) {
        // Mode 0 uses resolve, and any other value, not only 1, falls through to resolveTracked.
        switch (this.mode) {
            case 0:
                ChainConfig chainConfig = (ChainConfig) obj;
                if (chainConfig != null) {
                    TrackingContext trackingContext = this.resolver;
                    return trackingContext.finish(chainConfig, trackingContext.getResolver().resolve(chainConfig, ScopeKind.FOR_NON_TRACKED_SCOPE));
                }
                // A null argument is reported with a code, 8 here and 4 in the other branch, and
                // throw null then raises NullPointerException if the report returns.
                TrackingContext.reportNullParameter(8);
                throw null;
            default:
                ChainConfig chainConfig2 = (ChainConfig) obj;
                if (chainConfig2 != null) {
                    TrackingContext trackingContext2 = this.resolver;
                    return trackingContext2.finish(chainConfig2, trackingContext2.getResolver().resolveTracked(chainConfig2, ScopeKind.FOR_NON_TRACKED_SCOPE));
                }
                TrackingContext.reportNullParameter(4);
                throw null;
        }
    }
}

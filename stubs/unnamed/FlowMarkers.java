package unnamed;

/** Stands in for kotlinx-coroutines' kotlinx.coroutines.flow.internal.NullSurrogateKt: the real NULL marker of "no value yet". */
public final class FlowMarkers {
    public static final Object unset = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;

    private FlowMarkers() {
    }
}

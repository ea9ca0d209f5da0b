package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** Stand-in for Compose animation's AnimationState: its value is a Compose snapshot state. */
public final class AnimatedValue {
    public final MutableState<Object> valueState;

    public AnimatedValue(float value) {
        this.valueState = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}

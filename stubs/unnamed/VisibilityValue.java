package unnamed;

import kotlin.metadata.internal.metadata.ProtoBuf;

/** Stand-in for a visibility in Kotlin's metadata, held as kotlin-metadata's ProtoBuf.Visibility. */
public final class VisibilityValue {
    public final ProtoBuf.Visibility value;

    public VisibilityValue(ProtoBuf.Visibility value) {
        this.value = value;
    }
}

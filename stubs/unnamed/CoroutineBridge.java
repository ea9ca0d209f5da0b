package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

/** Stand-in for Compose runtime's shared DisposableEffectScope, the receiver of every disposable effect. */
public final class CoroutineBridge {
    public static final DisposableEffectScope KEY = new DisposableEffectScope();

    private CoroutineBridge() {
    }
}

package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/** Stand-in for Compose runtime's DisposableEffectResult: execute() is its dispose(). */
public interface Action extends DisposableEffectResult {
    void execute();

    @Override
    default void dispose() {
        execute();
    }
}

package unnamed;

import androidx.compose.runtime.RememberObserver;

/**
 * Stand-in for Compose runtime's RememberObserver under other names (acquire: remembered, release:
 * forgotten, pause: abandoned); it is one, so Compose's remember calls reach these methods.
 */
public interface ResourceObserver extends RememberObserver {
    void acquire();

    void pause();

    void release();

    @Override
    default void onRemembered() {
        acquire();
    }

    @Override
    default void onForgotten() {
        release();
    }

    @Override
    default void onAbandoned() {
        pause();
    }
}

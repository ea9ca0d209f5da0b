package unnamed;

import android.view.View;
import android.view.WindowInsets;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Stands in for androidx.core's package-private WindowInsetsCompat.Impl29 chain, as far as
 * Api30WindowInsets uses it: the host and the platform insets it reads, and the queries it answers.
 */
public abstract class WindowInsetsImpl {
    public final WindowInsetsCompat host;
    public final WindowInsets platformInsets;

    public WindowInsetsImpl(WindowInsetsCompat host, WindowInsets platformInsets) {
        this.host = host;
        this.platformInsets = platformInsets;
    }

    public abstract void onAttachView(View view);

    public abstract Insets getInsetsForType(int typeMask);

    public abstract Insets getInsetsIgnoringVisibilityForType(int typeMask);

    public abstract boolean isVisibleForType(int typeMask);
}

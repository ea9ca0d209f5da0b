/*
 * Answers window-inset queries from a stored platform WindowInsets. Each query converts the compat
 * type mask with WindowInsetsTypes.toPlatformType and asks the platform object. Any returned
 * Insets are converted back with Insets.toCompatInsets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class Api30WindowInsets extends WindowInsetsImpl {

    public static final int NO_FLAGS = 0;

    static {
        // Runs once at class load; the converted value is discarded, so only the conversion's side
        // effects matter.
        WindowInsetsCompat.toWindowInsetsCompat(WindowInsets.CONSUMED, null);
    }

    public Api30WindowInsets(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }

    /**
     * Does nothing; every query in this class reads only platformInsets.
     */
    @Override
    public final void onAttachView(View view) {}

    @Override
    public Insets getInsetsForType(int typeMask) {
        android.graphics.Insets platformInsets =
              this.platformInsets.getInsets(WindowInsetsTypes.toPlatformType(typeMask));
        return Insets.toCompatInsets(platformInsets);
    }

    @Override
    public Insets getInsetsIgnoringVisibilityForType(int typeMask) {
        // Unlike getInsetsForType, reports insets for the types even while they are hidden.
        android.graphics.Insets platformInsets =
              this.platformInsets.getInsetsIgnoringVisibility(WindowInsetsTypes.toPlatformType(typeMask));
        return Insets.toCompatInsets(platformInsets);
    }

    @Override
    public boolean isVisibleForType(int typeMask) {
        return this.platformInsets.isVisible(WindowInsetsTypes.toPlatformType(typeMask));
    }
}

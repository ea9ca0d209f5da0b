package unnamed;

import android.view.WindowInsets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Stands in for androidx.core's package-private WindowInsetsCompat.TypeImpl30: turns a mask of
 * WindowInsetsCompat.Type bits into the platform's WindowInsets.Type bits.
 */
public final class WindowInsetsTypes {
    /** Pairs of a compat type bit and the platform's type bit. */
    private static final int[][] TYPES = {
        {WindowInsetsCompat.Type.statusBars(), WindowInsets.Type.statusBars()},
        {WindowInsetsCompat.Type.navigationBars(), WindowInsets.Type.navigationBars()},
        {WindowInsetsCompat.Type.captionBar(), WindowInsets.Type.captionBar()},
        {WindowInsetsCompat.Type.ime(), WindowInsets.Type.ime()},
        {WindowInsetsCompat.Type.systemGestures(), WindowInsets.Type.systemGestures()},
        {WindowInsetsCompat.Type.mandatorySystemGestures(), WindowInsets.Type.mandatorySystemGestures()},
        {WindowInsetsCompat.Type.tappableElement(), WindowInsets.Type.tappableElement()},
        {WindowInsetsCompat.Type.displayCutout(), WindowInsets.Type.displayCutout()},
    };

    private WindowInsetsTypes() {
    }

    public static int toPlatformType(int typeMask) {
        int result = 0;
        for (int[] type : TYPES) {
            if ((typeMask & type[0]) != 0) {
                result |= type[1];
            }
        }
        return result;
    }
}

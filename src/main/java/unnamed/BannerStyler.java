/*
 * Styles a TextView as a rounded, theme-aware banner by setting its padding, size and text color
 * and building a two-layer background. In that background, a diagonal translucent white gradient
 * shows as a thin rim around a solid inner fill. isDarkTheme picks the text and fill colors,
 * preferring a stored user override over the system night mode. The outline provider used for
 * clipping comes from a static lazy holder.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public abstract class BannerStyler {
    //fields
    public static final LockedLazy outlineProvider = new LockedLazy(
            new DefaultFactory((byte)17));

    public static Toast toast;
    public static ShownBanner activeBanner;
    public static long lastTimestamp;

    /**
     * Returns the settings override whenever it is non-null; only a null override falls back to
     * the system configuration, whose night bits of uiMode (mask 0x30) equal 0x20 in night mode.
     */
    public static boolean isDarkTheme() {
        final Boolean isDarkTheme = SettingsState.getInstance().settings.getValue().darkModeOverride;
        if (isDarkTheme != null) {
            return isDarkTheme;
        }
        if ((AppHolder.getApplication().getResources().getConfiguration().uiMode & 0x30) == 0x20) {
            return true;
        }
        return false;
    }

    public static void applyBannerStyle(final TextView textView) {
        final float paddingStart = UnitConverter.dpToPx(16.0f);
        final float paddingTop = UnitConverter.dpToPx(12.0f);
        final float paddingEnd = UnitConverter.dpToPx(16.0f);
        final float paddingBottom = UnitConverter.dpToPx(12.0f);
        textView.setPaddingRelative((int)paddingStart, (int)paddingTop, (int)paddingEnd, (int)paddingBottom);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UnitConverter.textSizeToPx(CoroutineScopeFactory.sp(14)));
        // As ARGB ints, -1 is opaque white and -16777216 (0xFF000000) is opaque black.
        textView.setTextColor(isDarkTheme() ? -1 : -16777216);
        if (InputFlags.breakStrategyAvailable) {
            textView.setBreakStrategy(0);
        }
        final GradientDrawable background = new GradientDrawable();
        background.setShape(0);
        background.setCornerRadius(22.0f * AppHolder.getApplication().getResources().getDisplayMetrics().density);
        final int[] colors = { Color.parseColor("#66FFFFFF"), Color.parseColor("#18FFFFFF"), Color.parseColor("#44FFFFFF") };
        background.setColors(colors);
        background.setGradientType(0);
        background.setOrientation(GradientDrawable.Orientation.TL_BR);
        final GradientDrawable innerBg = new GradientDrawable();
        innerBg.setShape(0);
        // One dp less than the outer radius, matching the 1dp inset below so the inner corners
        // follow the rim; at density 2.0 the outer radius is 44px and the inner 42px.
        innerBg.setCornerRadius(21.0f * AppHolder.getApplication().getResources().getDisplayMetrics().density);
        String innerColor;
        if (isDarkTheme()) {
            innerColor = "#B81C1C1E";
        }
        else {
            innerColor = "#D9FFFFFF";
        }
        innerBg.setColor(Color.parseColor(innerColor));
        final LayerDrawable layers = new LayerDrawable(new GradientDrawable[] { background, innerBg });
        // Insetting the top layer is what leaves the gradient visible as a border; the cast
        // truncates, so at density 1.5 the rim is 1px wide.
        final int inset = (int)(1.0f * AppHolder.getApplication().getResources().getDisplayMetrics().density);
        layers.setLayerInset(1, inset, inset, inset, inset);
        textView.setBackground(layers);
        // The outline provider supplies the shape used both for clipping the content and for the
        // elevation shadow.
        textView.setOutlineProvider((BannerOutlineProvider)outlineProvider.getValue());
        textView.setClipToOutline(true);
        textView.setElevation(UnitConverter.dpToPx(2.0f));
    }
}

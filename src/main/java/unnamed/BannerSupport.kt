package unnamed

import android.graphics.Outline
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider

/** What the device can do, by SDK level. */
object InputFlags {
    /** TextView.setBreakStrategy exists (API 23). */
    @JvmField
    val breakStrategyAvailable = Build.VERSION.SDK_INT >= 23

    /** Files go into Downloads through MediaStore (API 29), not by their path. */
    @JvmField
    val useMediaStore = Build.VERSION.SDK_INT >= 29
}

/** Converts dp and sp to pixels with the App's display metrics. */
object UnitConverter {
    @JvmStatic
    fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AppHolder.getApp().resources.displayMetrics)

    @JvmStatic
    fun textSizeToPx(sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, AppHolder.getApp().resources.displayMetrics)
}

/** Clips a banner to its rounded corners. */
class BannerOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, UnitConverter.dpToPx(22f))
    }
}

/** Builds shared parts lazily, by kind: 17 the banner outline. */
@Suppress("UNUSED_PARAMETER")
class DefaultFactory(kind: Byte) : () -> Any {
    override fun invoke(): Any = BannerOutlineProvider()
}

/** The banner being shown. */
class ShownBanner(@JvmField val view: View)

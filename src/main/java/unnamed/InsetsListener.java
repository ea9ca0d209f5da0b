/*
 * Applies the system bar insets to the activity's content and nav bar views and returns the insets
 * unchanged. The bottom inset is stored on the activity. When fillBoardList is set, the content
 * gets 96dp of side padding on the grip side. The nav bar's bottom padding then depends on the
 * same flag.
 */
package unnamed;

import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.xiwang.jumper.MainActivity;

public final class InsetsListener
implements View.OnApplyWindowInsetsListener {
    public final MainActivity activity;

    public InsetsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        int top;
        int bottom;
        // API 30 and above read the system bar insets by type; older levels use the system window
        // inset getters.
        if (Build.VERSION.SDK_INT >= 30) {
            Insets systemBars = insets.getInsets(WindowInsets.Type.systemBars());
            top = systemBars.top;
            bottom = systemBars.bottom;
        } else {
            top = insets.getSystemWindowInsetTop();
            bottom = insets.getSystemWindowInsetBottom();
        }
        MainActivity mainActivity = this.activity;
        mainActivity.bottomInset = bottom;
        // The 96dp goes on the left only when the grip side is exactly "left"; any other value
        // puts it on the right.
        int leftPadding = mainActivity.fillBoardList && mainActivity.getGripSide().equals("left") ? mainActivity.dpToPx(96) : 0;
        int rightPadding = mainActivity.fillBoardList && !mainActivity.getGripSide().equals("left") ? mainActivity.dpToPx(96) : 0;
        View content = mainActivity.content;
        if (content == null) {
            BaseCache2.throwUninitializedPropertyAccessException("content");
            throw null;
        }
        content.setPadding(leftPadding, top, rightPadding, 0);
        boolean fill = mainActivity.fillBoardList;
        View navBar = mainActivity.navBar;
        if (fill) {
            if (navBar == null) {
                BaseCache2.throwUninitializedPropertyAccessException("navBar");
                throw null;
            }
            // In fill mode the nav bar sits 8dp above the bottom inset.
            navBar.setPadding(0, 0, 0, mainActivity.dpToPx(8) + bottom);
            return insets;
        }
        if (navBar == null) {
            BaseCache2.throwUninitializedPropertyAccessException("navBar");
            throw null;
        }
        // Without fill, the vendor offset is taken off the bottom inset and the result is never
        // below 2dp. For example, with dpToPx(2) = 4, an inset of 48 and an offset of 60 give -12,
        // which is raised to 4.
        int padding = bottom - mainActivity.getVendorOffset();
        int minimum = mainActivity.dpToPx(2);
        navBar.setPadding(0, 0, 0, padding < minimum ? minimum : padding);
        return insets;
    }
}

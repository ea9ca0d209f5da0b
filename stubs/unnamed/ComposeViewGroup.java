package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for Compose's DrawChildContainer: the view group that holds View-based graphics layers. */
public final class ComposeViewGroup extends FrameLayout implements LayerTarget {
    public ComposeViewGroup(Context context) {
        super(context);
    }
}

package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for Compose's AndroidComposeView as the owner view of graphics layers. */
public class TouchView extends FrameLayout {
    public TouchView(Context context) {
        super(context);
    }
}

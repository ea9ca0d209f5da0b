package unnamed;

import android.content.Context;
import android.view.WindowManager;
import android.widget.FrameLayout;

/** Stand-in for Compose UI's PopupLayout: a view in a window of its own, with its content and the content's size. */
public class FloatingView extends FrameLayout {
    public final WindowManager windowManager;
    public Dimension popupContentSize;
    public ContentSource content;

    public FloatingView(Context context) {
        super(context);
        windowManager = context.getSystemService(WindowManager.class);
    }

    public void setPopupContentSize_fhxjrPA(Dimension size) {
        popupContentSize = size;
    }

    public void updateLayout() {
        requestLayout();
    }

    public void setContent(ContentSource content) {
        this.content = content;
    }

    /** Disposes of the composition; there is none here. */
    public void release() {
    }
}

package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the maker's framework (stark.common, not served): a plain android.widget.FrameLayout. */
public class StkFrameLayout extends android.widget.FrameLayout {
    public StkFrameLayout(Context context) {
        super(context);
    }

    public StkFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

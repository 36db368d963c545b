package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the maker's framework (stark.common, not served): a plain android.widget.LinearLayout. */
public class StkLinearLayout extends android.widget.LinearLayout {
    public StkLinearLayout(Context context) {
        super(context);
    }

    public StkLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

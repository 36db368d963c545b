package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the maker's framework (stark.common, not served): a plain androidx.appcompat.widget.AppCompatTextView. */
public class StkTextView extends androidx.appcompat.widget.AppCompatTextView {
    public StkTextView(Context context) {
        super(context);
    }

    public StkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the maker's framework (stark.common, not served): a plain androidx.appcompat.widget.AppCompatEditText. */
public class StkEditText extends androidx.appcompat.widget.AppCompatEditText {
    public StkEditText(Context context) {
        super(context);
    }

    public StkEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the maker's framework (stark.common, not served): a container for the ad events of EventStatProxy (ads are not rebuilt: it stays empty). */
public class StkEvent1Container extends android.widget.FrameLayout {
    public StkEvent1Container(Context context) {
        super(context);
    }

    public StkEvent1Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

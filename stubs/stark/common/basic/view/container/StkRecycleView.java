package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the maker's framework (stark.common, not served): a plain androidx.recyclerview.widget.RecyclerView. */
public class StkRecycleView extends androidx.recyclerview.widget.RecyclerView {
    public StkRecycleView(Context context) {
        super(context);
    }

    public StkRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

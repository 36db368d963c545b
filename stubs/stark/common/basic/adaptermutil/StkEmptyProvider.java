package stark.common.basic.adaptermutil;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Stand-in for the maker's framework (stark.common, not served): the row of a null item of a
 * StkProviderMultiAdapter: a blank cell, the given size (dp) wide and high.
 */
public class StkEmptyProvider<T> extends BaseItemProvider<T> {
    public static final int ITEM_TYPE = -1000;
    private final int sizeDp;

    public StkEmptyProvider(int sizeDp) {
        this.sizeDp = sizeDp;
    }

    @Override
    public int getItemViewType() {
        return ITEM_TYPE;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View view = new View(parent.getContext());
        int size = (int) (sizeDp * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return view;
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
    }
}

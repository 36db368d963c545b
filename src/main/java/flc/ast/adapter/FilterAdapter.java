package flc.ast.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.book.model.FilterBean;
import flc.ast.R;

/**
 * Filter list of the filter dialog: each row shows the filter's name; the row at selectedPosition
 * is marked selected.
 */
public class FilterAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {

    /**
     * The default 0 marks the first row. After a change, the rows need redrawing to show it.
     */
    public int selectedPosition;

    public FilterAdapter() {
        super(R.layout.item_filter);
    }

    @Override
    protected void convert(BaseViewHolder holder, FilterBean item) {
        // The root of item_filter must be a TextView, or this cast throws.
        TextView nameView = (TextView) holder.itemView;
        nameView.setText(item.name);
        nameView.setSelected(holder.getAdapterPosition() == selectedPosition);
    }
}

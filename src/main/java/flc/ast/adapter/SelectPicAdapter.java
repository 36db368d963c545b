/*
 * Binds each media entry to a grid cell: Glide loads the picture from its path, and the cell is
 * marked selected when that path is in selectedPaths.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.R;

import java.util.ArrayList;
import java.util.List;

/** The phone's pictures in the picker; the paths in selectedPaths are shown selected. */
public class SelectPicAdapter extends BaseQuickAdapter<SelectMediaEntity, BaseViewHolder> {

    /**
     * Filled and emptied by SelectPicActivity in tap order. contains() scans it in full for each
     * bound cell.
     */
    public final List<String> selectedPaths = new ArrayList<>();

    public SelectPicAdapter() {
        super(R.layout.item_select_pic);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectMediaEntity item) {
        Glide.with(holder.itemView).load(item.getPath()).into(holder.<android.widget.ImageView>getView(R.id.ivSelectPic));
        // Set on every bind, so a recycled cell does not keep the mark of the picture it showed
        // before.
        holder.itemView.setSelected(selectedPaths.contains(item.getPath()));
    }
}

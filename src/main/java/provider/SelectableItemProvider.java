/*
 * One provider class serving two adapters: kind picks the row layout, how the item is cast and
 * which adapter's selectedPos marks the selected row. Because selection is checked only while
 * binding, a row's selected look changes only when it is bound again after selectedPos changes.
 */
package provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.imgedit.model.RatioItem;
import com.valtaza.jigsaw.puzzle.PuzzleLayout;
import com.valtaza.jigsaw.puzzle.PuzzleView;

import flc.ast.R;
import flc.ast.adapter.PicPuzzleAdapter;
import flc.ast.adapter.PicTailorAdapter;

/**
 * A row of a list with one selected entry: kind 0 a puzzle layout (PicPuzzleAdapter), kind 1 a
 * crop ratio (PicTailorAdapter). The row at the adapter's selectedPos is shown selected.
 */
public class SelectableItemProvider extends BaseItemProvider {
    /**
     * Held as Object and cast per kind in convert, so a kind 0 provider must be given a
     * PicPuzzleAdapter and any other kind a PicTailorAdapter.
     */
    public final Object adapter;
    public final int kind;

    public SelectableItemProvider(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return kind == 0 ? R.layout.item_pic_puzzle : R.layout.item_pic_tailor;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // The holder's current adapter position is what gets compared with selectedPos.
        int position = helper.getAdapterPosition();
        View row = helper.itemView;
        if (kind == 0) {
            ((PuzzleView) helper.getView(R.id.puzzleItemView)).setPuzzleLayout((PuzzleLayout) item);
            row.setSelected(position == ((PicPuzzleAdapter) adapter).selectedPos);
        } else {
            RatioItem ratio = (RatioItem) item;
            ((ImageView) helper.getView(R.id.ivRatio)).setImageResource(ratio.getIcon());
            ((TextView) helper.getView(R.id.tvRatio)).setText(ratio.getText());
            row.setSelected(position == ((PicTailorAdapter) adapter).selectedPos);
        }
    }
}

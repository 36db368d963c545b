package flc.ast.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.idiom.lib.model.bean.Idiom;

import flc.ast.R;

/** The cell of a collected idiom: its word, and in edit mode (isEdit) a delete mark. */
public class CollectItemProvider extends BaseItemProvider<Idiom> {
    /**
     * This is read at bind time, so a change shows only after the rows are rebound.
     */
    public boolean isEdit;

    @Override
    public int getItemViewType() {
        // The multi-item adapter sends items of view type 1 to this provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_idiom_collect;
    }

    @Override
    public void convert(BaseViewHolder helper, Idiom item) {
        ((TextView) helper.getView(R.id.tvIdiomWord)).setText(item.getWord());
        helper.getView(R.id.iv_del).setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }
}

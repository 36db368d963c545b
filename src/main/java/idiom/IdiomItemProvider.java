package idiom;

import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.idiom.lib.model.bean.Idiom;

import flc.ast.R;

/**
 * The row of an idiom in the dictionary list: its word. kind: the app uses only 3, the search
 * results of IdiomDicAdapter.
 */
public final class IdiomItemProvider extends BaseItemProvider<Idiom> {
    private final int kind;

    public IdiomItemProvider(int kind) {
        this.kind = kind;
    }

    /**
     * Providers sharing one adapter are told apart by this type, so it must differ from theirs.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_rv_idiom_search_style;
    }

    /**
     * Only the word is shown, and the item must not be null.
     */
    @Override
    public void convert(BaseViewHolder helper, Idiom item) {
        ((TextView) helper.getView(R.id.tvIdiomWord)).setText(item.getWord());
    }
}

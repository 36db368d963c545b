/*
 * Adapter for the hot-idiom grid, showing each idiom's word in the item_rv_idiom_search_style
 * layout.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.idiom.lib.model.bean.Idiom;

import flc.ast.R;
import flc.ast.databinding.ItemRvIdiomSearchStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class IdiomSearchAdapter extends BaseDBRVAdapter {
    public IdiomSearchAdapter() {
        super(R.layout.item_rv_idiom_search_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder holder, Object obj) {
        // Because the adapter is raw, items come in as Object; each must be an Idiom, or this cast
        // throws ClassCastException.
        Idiom idiom = (Idiom) obj;
        super.convert(holder, idiom);
        ((ItemRvIdiomSearchStyleBinding) holder.getDataBinding()).tvIdiomWord.setText(idiom.getWord());
    }
}

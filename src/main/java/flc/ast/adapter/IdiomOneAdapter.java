/*
 * Grid adapter that puts each idiom's word into the item_rv_idiom_one_style layout.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.idiom.lib.model.bean.Idiom;

import flc.ast.R;
import flc.ast.databinding.ItemRvIdiomOneStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class IdiomOneAdapter extends BaseDBRVAdapter {
    public IdiomOneAdapter() {
        super(R.layout.item_rv_idiom_one_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder holder, Object obj) {
        // Items arrive as Object through the raw adapter type, and any item that is not an Idiom
        // makes this cast throw ClassCastException.
        Idiom idiom = (Idiom) obj;
        super.convert(holder, idiom);
        ((ItemRvIdiomOneStyleBinding) holder.getDataBinding()).tvIdiomWord.setText(idiom.getWord());
    }
}

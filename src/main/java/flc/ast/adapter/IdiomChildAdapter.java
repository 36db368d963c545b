/*
 * Grid adapter that shows each idiom's word in the item_rv_idiom_two_style layout.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.idiom.lib.model.bean.Idiom;

import flc.ast.R;
import flc.ast.databinding.ItemRvIdiomTwoStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class IdiomChildAdapter extends BaseDBRVAdapter {
    public IdiomChildAdapter() {
        super(R.layout.item_rv_idiom_two_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder holder, Object obj) {
        // The raw adapter type delivers items as Object, so every item must be an Idiom or this
        // cast throws ClassCastException.
        Idiom idiom = (Idiom) obj;
        super.convert(holder, idiom);
        ((ItemRvIdiomTwoStyleBinding) holder.getDataBinding()).tvIdiomWord.setText(idiom.getWord());
    }
}

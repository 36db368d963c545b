/*
 * Lists the classify strings shown in the dialog. Each bind first restores the normal text and
 * background colours. The row whose string equals selectedItem is then recoloured with the theme
 * colour and the theme-off background.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvClassifyStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.view.StkTextView;

public class DialogClassifyAdapter extends BaseDBRVAdapter<String, ItemRvClassifyStyleBinding> {
    /**
     * Matched by equals on the row's string; null means no row is highlighted.
     */
    public String selectedItem;

    public DialogClassifyAdapter() {
        super(R.layout.item_rv_classify_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder baseDataBindingHolder, String item) {
        super.convert(baseDataBindingHolder, item);
        ItemRvClassifyStyleBinding itemRvClassifyStyleBinding = (ItemRvClassifyStyleBinding) baseDataBindingHolder.getDataBinding();
        itemRvClassifyStyleBinding.textView.setText(item);
        // A bound-again row first gets the layout's normal colours back.
        itemRvClassifyStyleBinding.textView.setTextColor(ColorUtils.getColor(R.color.classify_text_normal));
        itemRvClassifyStyleBinding.textView.setBackgroundColor(ColorUtils.getColor(R.color.classify_bg_normal));
        // The null check comes first, so an unset selection highlights nothing and does not throw.
        if (this.selectedItem != null && this.selectedItem.equals(item)) {
            int themeColor = ColorUtils.getColor(R.color.app_theme_color);
            StkTextView stkTextView = itemRvClassifyStyleBinding.textView;
            stkTextView.setTextColor(themeColor);
            stkTextView.setBackgroundColor(ColorUtils.getColor(R.color.app_theme_off_color));
        }
    }
}

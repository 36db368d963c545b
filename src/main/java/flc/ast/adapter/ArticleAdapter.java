/*
 * Lists plain strings as classify rows. Every bind first resets the text and background to the
 * normal colours. Only the row whose text equals selectedItem then gets the theme text colour and
 * the theme-off background.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvHomeClassifyStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.view.StkTextView;

public class ArticleAdapter extends BaseDBRVAdapter<String, ItemRvHomeClassifyStyleBinding> {
    /**
     * Compared with equals against each row's string; null leaves every row in the normal colours.
     */
    public String selectedItem;

    public ArticleAdapter() {
        super(R.layout.item_rv_home_classify_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder baseDataBindingHolder, String item) {
        super.convert(baseDataBindingHolder, item);
        ItemRvHomeClassifyStyleBinding itemRvHomeClassifyStyleBinding = (ItemRvHomeClassifyStyleBinding) baseDataBindingHolder.getDataBinding();
        itemRvHomeClassifyStyleBinding.textView.setText(item);
        // A bound-again row first gets the layout's normal colours back.
        itemRvHomeClassifyStyleBinding.textView.setTextColor(ColorUtils.getColor(R.color.classify_text_normal));
        itemRvHomeClassifyStyleBinding.textView.setBackgroundColor(ColorUtils.getColor(R.color.classify_bg_normal));
        // Any row that does not match returns here and keeps the normal colours set above.
        if (this.selectedItem == null || !this.selectedItem.equals(item)) return;
        int themeColor = ColorUtils.getColor(R.color.app_theme_color);
        StkTextView stkTextView = itemRvHomeClassifyStyleBinding.textView;
        stkTextView.setTextColor(themeColor);
        stkTextView.setBackgroundColor(ColorUtils.getColor(R.color.app_theme_off_color));
    }
}

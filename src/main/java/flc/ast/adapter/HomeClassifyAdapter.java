/*
 * Shows one classify row per Book, labelled with its classifyName. Each bind resets the colours to
 * normal. The row is recoloured to the theme colours when classifyName equals selectedItem.
 * Because matching uses the name, every book that shares the selected name is highlighted.
 */
package flc.ast.adapter;

import app.book.model.Book;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvHomeClassifyStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.view.StkTextView;

public class HomeClassifyAdapter extends BaseDBRVAdapter<Book, ItemRvHomeClassifyStyleBinding> {
    /**
     * Holds a classify name, not a Book; null leaves every row in the normal colours.
     */
    public String selectedItem;

    public HomeClassifyAdapter() {
        super(R.layout.item_rv_home_classify_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder baseDataBindingHolder, Book book) {
        super.convert(baseDataBindingHolder, book);
        ItemRvHomeClassifyStyleBinding itemRvHomeClassifyStyleBinding = (ItemRvHomeClassifyStyleBinding) baseDataBindingHolder.getDataBinding();
        itemRvHomeClassifyStyleBinding.textView.setText(book.classifyName);
        // A bound-again row first gets the layout's normal colours back.
        itemRvHomeClassifyStyleBinding.textView.setTextColor(ColorUtils.getColor(R.color.classify_text_normal));
        itemRvHomeClassifyStyleBinding.textView.setBackgroundColor(ColorUtils.getColor(R.color.classify_bg_normal));
        // A book whose classifyName is null never matches, because equals on a non-null
        // selectedItem returns false for null.
        if (this.selectedItem == null || !this.selectedItem.equals(book.classifyName)) return;
        int themeColor = ColorUtils.getColor(R.color.app_theme_color);
        StkTextView stkTextView = itemRvHomeClassifyStyleBinding.textView;
        stkTextView.setTextColor(themeColor);
        stkTextView.setBackgroundColor(ColorUtils.getColor(R.color.app_theme_off_color));
    }
}

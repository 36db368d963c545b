/*
 * Binds a book category row with its cover image, its name and a count of the books stored for
 * that category. The count comes from a JSON list of BookBean saved in SharedPreferences under the
 * category's name. That list is read and parsed again on every bind.
 */
package flc.ast.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.google.gson.reflect.TypeToken;

import flc.ast.R;
import flc.ast.databinding.ItemRvBookClassifyStyleBinding;

import java.util.List;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ClassifyBookAdapter extends BaseDBRVAdapter<bean.BookBean, ItemRvBookClassifyStyleBinding> {
    public ClassifyBookAdapter() {
        super(R.layout.item_rv_book_classify_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder holder, bean.BookBean bookBean) {
        super.convert(holder, bookBean);
        ItemRvBookClassifyStyleBinding dataBinding = (ItemRvBookClassifyStyleBinding) holder.getDataBinding();
        // A stored cover reference wins; otherwise the bundled drawable coverResId is shown.
        if (bookBean.classifyCover != null) {
            Glide.with(dataBinding.ivClassifyCover.getContext()).load(bookBean.classifyCover).into(dataBinding.ivClassifyCover);
        } else {
            dataBinding.ivClassifyCover.setImageResource(bookBean.coverResId);
        }
        dataBinding.tvClassifyItemName.setText(bookBean.classifyName);
        List<bean.BookBean> list = GsonUtils.fromJson(SPUtils.getInstance().getString(bookBean.classifyName), new TypeToken<List<bean.BookBean>>() {}.getType());
        TextView textView = dataBinding.tvClassifyCount;
        // For example, a stored list of 3 books shows 共3篇; when fromJson returns null, the label
        // falls back to 共0篇.
        if (list != null) {
            textView.setText("共" + list.size() + "篇");
            return;
        }
        textView.setText("共0篇");
    }
}

/*
 * Binds a saved novel row: the cover loaded by Glide, then the title, the author and a shortened
 * save time.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemNovelStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class NovelAdapter extends BaseDBRVAdapter<bean.NovelBean, ItemNovelStyleBinding> {
    public NovelAdapter() {
        super(R.layout.item_novel_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder holder, bean.NovelBean novelBean) {
        super.convert(holder, novelBean);
        ItemNovelStyleBinding dataBinding = (ItemNovelStyleBinding) holder.getDataBinding();
        Glide.with(dataBinding.ivNovelCover.getContext()).load(novelBean.cover).into(dataBinding.ivNovelCover);
        dataBinding.tvNovelTitle.setText(novelBean.title);
        dataBinding.tvNovelAuthor.setText(novelBean.author);
        // Keeps the first 16 characters of the stored time, which drops the seconds from the
        // yyyy-MM-dd HH:mm:ss pattern that NovelManagerActivity writes; a null time, or one
        // shorter than 16 characters, throws here.
        dataBinding.tvNovelTime.setText(novelBean.time.substring(0, 16));
    }
}

/*
 * Binds each book to a row that shows its cover and name. The cover is loaded by Glide from
 * bookPic into a rounded image view.
 */
package flc.ast.adapter;

import app.book.model.Book;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvBookLikeStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ReadAdapter extends BaseDBRVAdapter<Book, ItemRvBookLikeStyleBinding> {
    public ReadAdapter() {
        super(R.layout.item_rv_book_like_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder baseDataBindingHolder, Book book) {
        super.convert(baseDataBindingHolder, book);
        ItemRvBookLikeStyleBinding itemRvBookLikeStyleBinding = (ItemRvBookLikeStyleBinding) baseDataBindingHolder.getDataBinding();
        // Glide takes the image view's own context, so the load is tied to the view being bound.
        Glide.with(itemRvBookLikeStyleBinding.roundImageView.getContext()).load(book.bookPic).into(itemRvBookLikeStyleBinding.roundImageView);
        itemRvBookLikeStyleBinding.textView.setText(book.bookName);
    }
}

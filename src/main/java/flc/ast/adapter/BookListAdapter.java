/*
 * Binds each book row with its cover loaded by Glide, its name, and its import date followed by a
 * fixed suffix. A short text preview is read from the book file on every bind. The divider colour
 * depends on one adapter-wide flag, so the same colour applies to all rows.
 */
package flc.ast.adapter;

import android.view.View;

import app.book.model.Book;

import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvBookStyleBinding;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class BookListAdapter extends BaseDBRVAdapter<Book, ItemRvBookStyleBinding> {
    /**
     * One flag for the whole adapter, not per book; true gives every row the theme divider colour.
     */
    public boolean selected = false;

    public BookListAdapter() {
        super(R.layout.item_rv_book_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder baseDataBindingHolder, Book book) {
        super.convert(baseDataBindingHolder, book);
        ItemRvBookStyleBinding itemRvBookStyleBinding = (ItemRvBookStyleBinding) baseDataBindingHolder.getDataBinding();
        Glide.with(itemRvBookStyleBinding.cover.getContext()).load(book.bookPic).into(itemRvBookStyleBinding.cover);
        itemRvBookStyleBinding.nameText.setText(book.bookName);
        itemRvBookStyleBinding.dateText.setText(book.createDate + "日导入");
        String bookFile = book.bookFile;
        // With no bookFile the preview is empty.
        if (bookFile != null) {
            // Preview the first lines of the book file, at least 15 characters when available
            String preview = "";
            try {
                File file = new File(bookFile);
                InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), "UTF-8");
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                // Whole lines are added until the preview reaches 15 characters or the file ends,
                // and line breaks are dropped. For example, lines of 10 and 8 characters give an
                // 18-character preview, and one 40-character first line gives all 40.
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) break;
                    preview = preview + readLine;
                    if (preview.length() >= 15) break;
                }
                inputStreamReader.close();
                bufferedReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty or unreadable file gives an empty preview, since failures are caught and
            // preview starts empty.
            itemRvBookStyleBinding.contentText.setText(preview);
        } else {
            itemRvBookStyleBinding.contentText.setText("");
        }
        View view = itemRvBookStyleBinding.divider;
        // When the flag is false the divider is set to white, so a reused row does not keep the
        // theme colour.
        if (this.selected) {
            view.setBackgroundColor(ColorUtils.getColor(R.color.app_theme_color_2));
        } else {
            view.setBackgroundColor(ColorUtils.getColor(R.color.app_white));
        }
    }
}

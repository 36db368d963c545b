/*
 * Moves a book to the category picked in a dialog. The book's classifyName is the SPUtils key of a
 * JSON list; onDialogDismiss reads that list with Gson, drops stale copies of the book, appends it
 * with the new flag, writes the list back and then has the activity reload.
 */
package flc.ast.activity;

import android.util.Log;

import app.book.model.Book;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import flc.ast.R;
import flc.ast.dialog.ReadStatusListener;

import java.util.List;

public final class FavoriteCategoryCallback implements ReadStatusListener {
    public final FavoriteActivity favoriteActivity;
    public final Book item;

    public FavoriteCategoryCallback(FavoriteActivity favoriteActivity, Book book) {
        this.favoriteActivity = favoriteActivity;
        this.item = book;
    }

    @Override
    public final void onDialogDismiss(String str) {
        int removed = 0;
        // A null choice skips the rewrite, so only the reload runs.
        if (str != null) {
            ToastUtils.showShort(favoriteActivity.getString(R.string.added_successfully));
            String json = SPUtils.getInstance().getString(this.item.classifyName);
            List list = (List) GsonUtils.fromJson(json, new FavoriteDialogTypeToken(this).getType());
            // Each entry with the same bookName but another flag is removed, and i steps back so
            // the entry that slid into its slot is checked too; for [A(x), B, A(y)] and str "z"
            // both A entries go, leaving [B, A(z)].
            for (int i = 0; i < list.size(); i++) {
                Book book = (Book) list.get(i);
                if(book.bookName.equals(this.item.bookName)&&!book.flag.equals(str)){
                    Log.d("test", "删除old分类的");
                    list.remove(book);
                    removed = 1;
                    i--;
                }
            }
            // When nothing was removed, for instance because the book already carries this flag,
            // nothing is written back.
            if(removed!=0)
            {
                this.item.flag = str;
                Log.d("test", "新对象数据"+this.item.toString());
                list.add(this.item);
                String newJson = GsonUtils.toJson(list);
                SPUtils.getInstance().put(this.item.classifyName, newJson);
            }
        }
        favoriteActivity.initData();
    }
}

package flc.ast.activity;

import android.util.Log;

import app.book.model.Book;

import com.blankj.utilcode.util.W_2;
import com.blankj.utilcode.util.k;
import com.blankj.utilcode.util.z_2;

import flc.ast.R;
import flc.ast.dialog.ReadStateDialogListener;

import java.util.List;

public final class FavoriteCategoryCallback implements ReadStateDialogListener {
    public final FavoriteActivity favoriteActivity;
    public final Book item;

    public FavoriteCategoryCallback(FavoriteActivity favoriteActivity, Book book) {
        this.favoriteActivity = favoriteActivity;
        this.item = book;
    }

    /**
     * A null choice skips every change below and only reloads the activity.
     */
    @Override
    public final void onCategoryChosen(String str) {
        FavoriteActivity favoriteActivity = this.favoriteActivity;
        int removed = 0;
        if (str != null) {
            W_2.b(favoriteActivity.getString(R.string.added_successfully));
            String json = z_2.a().c(this.item.classifyName);
            List list = (List) k.b(json, new FavoriteActivity$4$1(this).getType());
            for (int i = 0; i < list.size(); i++) {
                Book book = (Book) list.get(i);
                // An entry already flagged with the chosen category is kept, so re-picking the
                // current category writes nothing.
                if(book.bookName.equals(this.item.bookName)&&!book.flag.equals(str)){
                    Log.d("test", "删除old分类的");
                    list.remove(book);
                    removed = 1;
                }
            }
            // The item is re-added with its new flag only after an old entry was dropped, then
            // saved under the item's classifyName.
            if(removed!=0)
            {
                this.item.flag = str;
                Log.d("test", "新对象数据"+this.item.toString());
                list.add(this.item);
                String newJson = k.d(list);
                z_2.a().e(this.item.classifyName, newJson);
            }
        }
        favoriteActivity.initData();
    }
}

/*
 * Moves a book into the category chosen in a dialog. The list stored as JSON in SPUtils under the
 * book's classifyName is read back with Gson, stale copies of the book are dropped, the book is
 * appended with its new flag, the list is saved, and the activity reloads in every case.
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

public final class NoClassifyCategoryCallback implements ReadStatusListener {
    public final NoClassifyActivity noClassifyActivity;
    public final Book item;

    public NoClassifyCategoryCallback(NoClassifyActivity noClassifyActivity, Book book) {
        this.noClassifyActivity = noClassifyActivity;
        this.item = book;
    }

    @Override
    public final void onDialogDismiss(String str) {
        int removed = 0;
        // A null choice skips the rewrite entirely; only initData runs.
        if (str != null) {
            ToastUtils.showShort(noClassifyActivity.getString(R.string.added_successfully));
            String json = SPUtils.getInstance().getString(this.item.classifyName);
            List list = (List) GsonUtils.fromJson(json, new NoClassifyTypeToken(this).getType());
            // Entries with the same bookName and a different flag are removed, with i stepped back
            // so the entry shifted into the freed slot is not skipped; e.g. [A(x), A(y)] with str
            // "x" keeps A(x), removes A(y), and ends as [A(x), A(x)].
            for (int i = 0; i < list.size(); i++) {
                Book book = (Book) list.get(i);
                if(book.bookName.equals(this.item.bookName)&&!book.flag.equals(str)){
                    Log.d("test", "删除old分类的");
                    list.remove(book);
                    removed = 1;
                    i--;
                }
            }
            // Only a removal triggers the write, so a book already flagged with str, or absent,
            // leaves storage unchanged.
            if(removed!=0)
            {
                this.item.flag = str;
                Log.d("test", "新对象数据"+this.item.toString());
                list.add(this.item);
                String newJson=GsonUtils.toJson(list);
                SPUtils.getInstance().put(this.item.classifyName, newJson);
            }
        }
        noClassifyActivity.initData();
    }
}

/*
 * Clears a book's category flag once deletion is confirmed: onConfirm loads the JSON list stored
 * under the book's classifyName, empties the flag of the first entry whose bookName matches,
 * writes the list back, shows a toast and reloads the FavoriteActivity held as the handler's
 * owner.
 */
package flc.ast.activity;

import android.util.Log;

import app.book.model.Book;
import app.net.BookActionHandler;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.dialog.DeleteListener;

import java.lang.reflect.Type;
import java.util.List;

public final class FavoriteDeleteListener implements DeleteListener {
    public final BookActionHandler holder;

    public FavoriteDeleteListener(BookActionHandler holder) {
        this.holder = holder;
    }

    @Override
    public final void onConfirm() {
        Log.e("test", "当前类别" + ((Book) holder.mBook).classifyName);
        Type type = new FavoriteListTypeToken(this).getType();
        String str = SPUtils.getInstance().getString(((Book) holder.mBook).classifyName);
        List list = (List) GsonUtils.fromJson(str, type);
        // The book stays in the stored list and only its flag is emptied; with no stored list or
        // an empty one nothing is written, yet the toast and reload still run.
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                if (((Book) list.get(i)).bookName.equals(((Book) holder.mBook).bookName)) {
                    ((Book) list.get(i)).flag = "";
                    Log.d("test", "delete: " + ((Book) list.get(i)).toString());
                    break;
                }
            }
            String str2 = GsonUtils.toJson(list);
            SPUtils.getInstance().put(((Book) holder.mBook).classifyName, str2);
        }
        ToastUtils.showShort(R.string.delete_success);
        ((FavoriteActivity) holder.mOwner).initData();
    }
}

package flc.ast.activity;

import android.util.Log;

import app.book.model.Book;
import app.net.BookActionHandler;

import com.blankj.utilcode.util.W_2;
import com.blankj.utilcode.util.k;
import com.blankj.utilcode.util.z_2;

import flc.ast.R;
import flc.ast.dialog.DialogActionListener;

import java.lang.reflect.Type;
import java.util.List;

public final class FavoriteDeleteListener implements DialogActionListener {
    public final BookActionHandler category;

    public FavoriteDeleteListener(BookActionHandler category) {
        this.category = category;
    }

    /**
     * Clears the flag on the stored entry matching the payload's bookName, writes the list back
     * under the same classifyName key, then reloads the activity.
     */
    @Override
    public final void onDeleteConfirmed() {
        Log.e("test", "当前类别" + ((Book) category.payload).classifyName);
        Type type = new FavoriteActivity$3$1$1(this).getType();
        String str = z_2.a().c(((Book) category.payload).classifyName);
        List list = (List) k.b(str, type);
        // An absent or empty list writes nothing, yet the success message and reload still happen.
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                if (((Book) list.get(i)).bookName.equals(((Book) category.payload).bookName)) {
                    ((Book) list.get(i)).flag = "";
                    Log.d("test", "delete: " + ((Book) list.get(i)).toString());
                    // Only the first matching name is cleared; later entries with the same name
                    // keep their flag.
                    break;
                }
            }
            String str2 = k.d(list);
            z_2.a().e(((Book) category.payload).classifyName, str2);
        }
        W_2.a(R.string.delete_success);
        ((FavoriteActivity) category.target).initData();
    }
}

package callback;

import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import bean.BookBean;
import flc.ast.R;
import flc.ast.activity.BookManagerActivity;
import flc.ast.activity.ClassifyListActivity;
import flc.ast.dialog.BookActionListener;
import flc.ast.dialog.BookDeleteDialog;
import flc.ast.dialog.RenameDialog;

/**
 * The edit sheet of a book row in a category's list (kind 2): edit opens the book editor, the
 * common option deletes the book after a confirm, the other option renames it.
 */
public class BookEditListener implements BookActionListener {
    private final int position;
    private final int kind;
    private final ClassifyListActivity activity;

    public BookEditListener(int position, int kind, ClassifyListActivity activity) {
        this.position = position;
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Reads the adapter's row on every call, so after a removal the same position names a
     * different book.
     */
    private BookBean book() {
        return (BookBean) ClassifyListActivity.getBookListAdapter(activity).getItem(position);
    }

    /**
     * Writes the whole adapter list under the current category's name, then reloads the screen
     * through initData.
     */
    private void save() {
        SPUtils.getInstance().put(ClassifyListActivity.sBookBean.classifyName,
                GsonUtils.toJson(ClassifyListActivity.getBookListAdapter(activity).getData()));
        activity.initData();
    }

    @Override
    public void onBookOption() {
        // Not shown for these rows.
    }

    @Override
    public void edit() {
        // All three statics must be set before the start; false marks this as an edit of the given
        // book rather than an add.
        BookManagerActivity.sAddType = false;
        BookManagerActivity.sBookBean = book();
        BookManagerActivity.sClassifyName = ClassifyListActivity.sBookBean.classifyName;
        // 444: the list's request code for a book edit, after which it reloads.
        activity.startActivityForResult(new Intent(activity, BookManagerActivity.class), 444);
    }

    @Override
    public void onCommonOption() {
        BookDeleteDialog dialog = new BookDeleteDialog(activity);
        dialog.setmHint(activity.getString(R.string.del_book_tip));
        dialog.setListener(() -> {
            // position was fixed when the sheet opened; the removal assumes the list has not
            // changed since.
            ClassifyListActivity.getBookListAdapter(activity).getData().remove(position);
            save();
        });
        dialog.show();
    }

    @Override
    public void onOtherOption() {
        RenameDialog dialog = new RenameDialog(activity);
        dialog.setOldName(book().bookName);
        dialog.setListener(name -> {
            // Changes the row's object in place, then saves the list that holds it.
            book().bookName = name;
            save();
        });
        dialog.show();
    }
}

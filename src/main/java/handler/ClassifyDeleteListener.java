/*
 * Runs after the delete confirmation for the category held in ClassifyManageActivity's static
 * sBookBean, rewriting shared preferences and then ending the editor.
 */
package handler;

import android.app.Activity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import bean.BookBean;
import flc.ast.activity.ClassifyManageActivity;
import flc.ast.dialog.DeleteListener;

/**
 * The confirmed removal of the category being edited (kind 16): it leaves the "classify" list, its
 * books are dropped, and the editor closes with RESULT_OK.
 */
public class ClassifyDeleteListener implements DeleteListener {
    private final ClassifyManageActivity activity;
    private final int kind;

    public ClassifyDeleteListener(ClassifyManageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        String name = ClassifyManageActivity.sBookBean.classifyName;
        List<BookBean> list = GsonUtils.fromJson(SPUtils.getInstance().getString("classify"), new TypeToken<List<BookBean>>() {
        }.getType());
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Matches by name and removes every entry with that name; i-- keeps the loop from
                // skipping the element that shifts into the freed slot, as with two matches at 1
                // and 2.
                if (name.equals(list.get(i).classifyName)) {
                    list.remove(i);
                    i--;
                }
            }
            // An unreadable stored list leaves the key untouched, but the category's own key below
            // is removed either way.
            SPUtils.getInstance().put("classify", GsonUtils.toJson(list));
        }
        SPUtils.getInstance().remove(name);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}

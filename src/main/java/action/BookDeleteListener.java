package action;

import android.app.Activity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import flc.ast.activity.DetailNovelActivity;
import flc.ast.dialog.DeleteListener;

/**
 * Confirm of the novel detail screen's delete dialog (kind 15): removes the shown novel, saves the
 * "novel" list and returns RESULT_OK so the caller reloads.
 */
public class BookDeleteListener implements DeleteListener {
    private final DetailNovelActivity activity;
    private final int kind;

    public BookDeleteListener(DetailNovelActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        // Removes by index, so sCurrentPosition must still name the shown novel; the whole
        // remaining list is then saved under "novel".
        DetailNovelActivity.sDetailNovelList.remove(DetailNovelActivity.sCurrentPosition);
        SPUtils.getInstance().put("novel", GsonUtils.toJson(DetailNovelActivity.sDetailNovelList));
        // The result has to be set before finish for the caller to receive it and reload.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}

/*
 * Loads the device media list in doBackground, removes entries whose path no longer points to a
 * file, and emits the list once. accept then gives that list to the activity's adapter and closes
 * the progress dialog.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.valtaza.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.MediaLoader;

import stark.common.basic.utils.RxUtil;

public final class SelectPicLoadCallback implements RxUtil.Callback {

    public final SelectPicActivity activity;

    public SelectPicLoadCallback(SelectPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        ArrayList list = MediaLoader.loadMedia(activity.mContext, 1);
        // Drop entries whose file no longer exists
        for (int i = 0; i < list.size(); i++) {
            if (!FileUtils.isFileExists(((SelectMediaEntity) list.get(i)).getPath())) {
                // The i-- keeps the index on the entry that shifted into the removed slot, so no
                // entry is skipped: removing index 2 of 5 moves old index 3 to 2, and the next
                // pass checks index 2 again.
                list.remove(i--);
            }
        }
        emitter.onNext(list);
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        SelectPicActivity selectPicActivity = activity;
        SelectPicActivity.getAdapter(selectPicActivity).setList(list);
        selectPicActivity.dismissDialog();
    }
}

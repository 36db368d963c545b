package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Copies the result video to public storage in the background.
 *
 * @see RxUtil#create(RxUtil.Callback)
 */
public final class CopyVideoCallback implements RxUtil.Callback {

    public final CopyVideoRunnable owner;

    public CopyVideoCallback(CopyVideoRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        // Runs in the background; whether the copy succeeded is emitted only after it returns,
        // and it triggers accept().
        emitter.onNext(FileP2pUtil.copyPrivateVideoToPublic(owner.activity.mContext, VideoPreviewActivity.resultPath) != null);
    }

    @Override
    public void accept(Object s) {
        // Closes the activity's dialog once the copy has finished.
        VideoPreviewActivity activity = owner.activity;
        activity.dismissDialog();
        ToastUtils.showShort((Boolean) s ? 2131821604 : R.string.save_failed);
    }
}

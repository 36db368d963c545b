/*
 * Runnable that, when run, starts RxUtil background work with a CopyVideoCallback. That callback
 * copies the preview's result video to public storage and then shows a toast with the outcome.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

public final class CopyVideoRunnable implements Runnable {

    public final VideoPreviewActivity activity;

    public CopyVideoRunnable(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RxUtil.create(new CopyVideoCallback(this));
    }
}

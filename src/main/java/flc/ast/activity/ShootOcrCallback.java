/*
 * Handles the OCR reply for the shot picture. It stops the scan animation and enables the OCR
 * button again. It then either shows the error message or joins the recognised words into one
 * text. That text is stored on the activity and opens proofreading.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.imgocr.api.bean.OcrRetBean;

import java.util.List;

public final class ShootOcrCallback implements com.valtaza.imgocr.api.OcrRetCallback {

    public final ShootResultActivity activity;

    public ShootOcrCallback(ShootResultActivity shootResultActivity) {
        this.activity = shootResultActivity;
    }

    @Override
    public final void onResult(String msg, List list) {
        ShootResultActivity shootResultActivity = this.activity;
        // A destroyed activity is left untouched, so no views are changed after teardown.
        if (shootResultActivity.isDestroyed()) return;
        shootResultActivity.mDataBinding.cropScanView.stopScan();
        shootResultActivity.mDataBinding.firstImage.setEnabled(true);
        // A null list ends here, after the scan has stopped and the OCR button is enabled again.
        if (list == null) {
            ToastUtils.showShort(msg);
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Words are joined with a newline only between entries, so "a", "b", "c" give "a\nb\nc"
        // with no trailing newline, and an empty list gives an empty string.
        for (int i = 0; i < list.size(); i++) {
            sb.append(((OcrRetBean.Word) list.get(i)).getWords());
            if (i != list.size() - 1) sb.append("\n");
        }
        // The text is stored first and then read back for startProofread, so both hold the same
        // value.
        ShootResultActivity.setPrevOcrRetContent(shootResultActivity, sb.toString());
        ShootResultActivity.startProofread(shootResultActivity, ShootResultActivity.getPrevOcrRetContent(shootResultActivity));
    }
}

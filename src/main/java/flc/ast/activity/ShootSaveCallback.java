/*
 * Saves the captured bitmap as a PNG file in the background and emits whether the write succeeded.
 * accept closes the shooting activity's dialog. On success it hands the bitmap and font type to
 * ShootResultActivity through static fields and starts that screen.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.valtaza.camera.kit.base.CameraEventListener;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class ShootSaveCallback implements RxUtil.Callback {

    public final ShootBitmapCallback owner;

    public final Bitmap bitmap;

    public ShootSaveCallback(ShootBitmapCallback owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // The path is built under the /Picture folder with a .png suffix, matching the PNG format
        // used below.
        String path = FileUtil.generateFilePath("/Picture", ".png");
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        File file = FileUtils.getFileByPath(path);
        emitter.onNext(ImageUtils.save(bitmap, file, compressFormat));
    }

    @Override
    public final void accept(Object obj) {
        Boolean saved = (Boolean) obj;
        ShootBitmapCallback shootBitmapCallback = owner;
        ((ShootActivity) shootBitmapCallback.owner.activity).dismissDialog();
        // On a failed save only the dialog closes; no screen opens and no message is shown.
        if (saved) {
            // The static fields are set before startActivity so the new screen finds the bitmap
            // and font type already in place.
            ShootResultActivity.tmpBitmap = bitmap;
            ShootResultActivity.sFontType = ShootActivity.sFontType;
            CameraEventListener cameraEventListener = shootBitmapCallback.owner;
            ((ShootActivity) cameraEventListener.activity).startActivity(new Intent(((ShootActivity) cameraEventListener.activity).mContext, ShootResultActivity.class));
        }
    }
}

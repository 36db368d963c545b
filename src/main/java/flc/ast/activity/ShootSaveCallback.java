package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.h_2;
import com.blankj.utilcode.util.i_2;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Writes the captured bitmap as a PNG under a generated "/Picture" path, then opens the result
 * screen.
 */
public final class ShootSaveCallback implements RxUtil.Callback {

    public final ShootBitmapCallback owner;

    public final Bitmap bitmap;

    public ShootSaveCallback(ShootBitmapCallback owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        String generateFilePath = FileUtil.generateFilePath("/Picture", ".png");
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        File file = i_2.h(generateFilePath);
        emitter.onNext(h_2.W(bitmap, file, compressFormat));
    }

    @Override
    public final void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        ShootBitmapCallback shootBitmapCallback = owner;
        ((ShootActivity) shootBitmapCallback.owner.b).dismissDialog();
        if (bool) {
            // The result screen reads these static fields, so they must be set before
            // startActivity.
            ShootResultActivity.tmpBitmap = bitmap;
            ShootResultActivity.sFontType = ShootActivity.sFontType;
            com.valtaza.camera.kit.base.b cameraEventListener = shootBitmapCallback.owner;
            ((ShootActivity) cameraEventListener.b).startActivity(new Intent(((ShootActivity) cameraEventListener.b).mContext, ShootResultActivity.class));
        }
    }
}

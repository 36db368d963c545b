/*
 * Receives the camera's captured bitmap and starts a ShootSaveCallback through RxUtil.create,
 * which writes it to a PNG and, on success, opens the result screen.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.otaliastudios.cameraview.BitmapCallback;
import com.valtaza.camera.kit.base.CameraEventListener;

import stark.common.basic.utils.RxUtil;

public final class ShootBitmapCallback implements BitmapCallback {

    public final CameraEventListener owner;

    public ShootBitmapCallback(CameraEventListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        RxUtil.create(new ShootSaveCallback(this, bitmap));
    }
}

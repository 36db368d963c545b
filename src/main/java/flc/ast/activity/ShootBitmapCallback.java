package flc.ast.activity;

import android.graphics.Bitmap;

import com.otaliastudios.cameraview.BitmapCallback;

import stark.common.basic.utils.RxUtil;

/**
 * Hands each captured bitmap straight to ShootSaveCallback through RxUtil.
 */
public final class ShootBitmapCallback implements BitmapCallback {

    public final com.valtaza.camera.kit.base.b owner;

    public ShootBitmapCallback(com.valtaza.camera.kit.base.b owner) {
        this.owner = owner;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        RxUtil.create(new ShootSaveCallback(this, bitmap));
    }
}

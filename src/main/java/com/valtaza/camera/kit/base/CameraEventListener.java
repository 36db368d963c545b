/*
 * Forwards CameraView events to one of two screens chosen by type: 1 targets CartoonCameraActivity
 * and 2 targets ShootActivity. The stored activity is cast to match, so type and activity class
 * must agree or a ClassCastException follows. For other types, close, error and video events fall
 * through to the base CameraListener, while open and picture events are ignored. Pictures are
 * decoded into bitmaps and handed to callbacks. Videos, for type 1 only, go to the preview screen
 * through its static fields.
 */
package com.valtaza.camera.kit.base;

import app.ads.CallbackDispatcher;

import android.view.View;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;

import flc.ast.activity.CartoonCameraActivity;
import flc.ast.activity.ShootActivity;
import flc.ast.activity.VideoPreviewActivity;
import flc.ast.activity.ShootBitmapCallback;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.DensityUtil;

public final class CameraEventListener extends CameraListener {

    public final BaseNoModelActivity activity;
    /**
     * Selects which screen's handling applies; only 1 and 2 have handling here.
     */
    public final int type;

    public CameraEventListener(BaseNoModelActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onCameraClosed() {
        // Types 1 and 2 drop their cached camera options on close so stale capabilities are not
        // reused.
        switch (this.type) {
            case 1:
                CartoonCameraActivity.clearCameraOptions((CartoonCameraActivity) this.activity);
                return;
            case 2:
                ShootActivity.clearCameraOptions((ShootActivity) this.activity);
                return;
            default:
                super.onCameraClosed();
                return;
        }
    }

    @Override
    public void onCameraError(CameraException cameraException) {
        // An error is handled like a close for types 1 and 2.
        switch (this.type) {
            case 1:
                CartoonCameraActivity.clearCameraOptions((CartoonCameraActivity) this.activity);
                return;
            case 2:
                ShootActivity.clearCameraOptions((ShootActivity) this.activity);
                return;
            default:
                super.onCameraError(cameraException);
                return;
        }
    }

    /**
     * Has no default branch, so other types neither react to the open event nor call the base
     * method.
     */
    @Override
    public final void onCameraOpened(CameraOptions cameraOptions) {
        switch (this.type) {
            case 1:
                CartoonCameraActivity.invokeUpdateOnCameraOpened((CartoonCameraActivity) this.activity, cameraOptions);
                return;
            case 2:
                // Hands the opened camera's capabilities to ShootActivity.
                ShootActivity.applyCameraOptions((ShootActivity) this.activity, cameraOptions);
                return;
        }
    }

    /**
     * Only types 1 and 2 turn the picture into a bitmap; other types drop the result.
     */
    @Override
    public final void onPictureTaken(PictureResult pictureResult) {
        switch (this.type) {
            case 1:
                int width = pictureResult.getSize().getWidth();
                int height = pictureResult.getSize().getHeight();
                CartoonCameraActivity activity = (CartoonCameraActivity) this.activity;
                int screenWidth = DensityUtil.getWith(activity.mContext);
                int screenHeight = DensityUtil.getHeight(activity.mContext);
                // The areas are compared, not each side. For example, a 4000x3000 picture
                // (12,000,000) exceeds a 1080x2340 screen (2,527,200), so the limits passed on
                // become 1080 and 2340; a smaller picture keeps its own size.
                int pictureArea = width * height;
                int screenArea = screenWidth * screenHeight;
                // Pictures larger than the screen are decoded at screen size.
                if (pictureArea > screenArea) {
                    height = screenHeight;
                    width = screenWidth;
                }
                // The decoded bitmap is delivered to a CallbackDispatcher that holds this
                // listener.
                pictureResult.toBitmap(width, height, new CallbackDispatcher(this, 23));
                return;
            case 2:
                // Type 2 passes no size limits and hands the bitmap to ShootBitmapCallback.
                pictureResult.toBitmap(new ShootBitmapCallback(this));
                return;
        }
    }

    @Override
    public void onVideoRecordingEnd() {
        switch (this.type) {
            case 1:
                // Mirrors the start of recording, bringing the controls back and hiding the
                // recording indicator.
                CartoonCameraActivity cartoonCameraActivity = (CartoonCameraActivity) this.activity;
                cartoonCameraActivity.mDataBinding.topControls.setVisibility(View.VISIBLE);
                cartoonCameraActivity.mDataBinding.leftControls.setVisibility(View.VISIBLE);
                cartoonCameraActivity.mDataBinding.rightControls.setVisibility(View.VISIBLE);
                cartoonCameraActivity.mDataBinding.bottomControls.setVisibility(View.VISIBLE);
                cartoonCameraActivity.mDataBinding.recordingView.setVisibility(View.GONE);
                // Stops the recording timer started in onVideoRecordingStart.
                CartoonCameraActivity.invokeStopRecordTime(cartoonCameraActivity);
                return;
            default:
                super.onVideoRecordingEnd();
                return;
        }
    }

    /**
     * For type 1, hides the four control groups, shows the recording indicator and starts the
     * timer. onVideoRecordingEnd undoes each of these steps.
     */
    @Override
    public void onVideoRecordingStart() {
        switch (this.type) {
            case 1:
                CartoonCameraActivity cartoonCameraActivity = (CartoonCameraActivity) this.activity;
                cartoonCameraActivity.mDataBinding.topControls.setVisibility(View.GONE);
                cartoonCameraActivity.mDataBinding.leftControls.setVisibility(View.GONE);
                cartoonCameraActivity.mDataBinding.rightControls.setVisibility(View.GONE);
                cartoonCameraActivity.mDataBinding.bottomControls.setVisibility(View.GONE);
                cartoonCameraActivity.mDataBinding.recordingView.setVisibility(View.VISIBLE);
                CartoonCameraActivity.invokeStartRecordTime(cartoonCameraActivity);
                return;
            default:
                super.onVideoRecordingStart();
                return;
        }
    }

    @Override
    public void onVideoTaken(VideoResult videoResult) {
        switch (this.type) {
            case 1:
                // The preview screen is given the result through its static field set before starting.
                VideoPreviewActivity.resultPath = videoResult.getFile().getPath();
                VideoPreviewActivity.isVideo = true;
                ((CartoonCameraActivity) this.activity).startActivity(VideoPreviewActivity.class);
                return;
            default:
                super.onVideoTaken(videoResult);
                return;
        }
    }
}

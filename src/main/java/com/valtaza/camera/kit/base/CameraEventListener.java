package com.valtaza.camera.kit.base;

import app.ads.CallbackDispatcher;

import com.blankj.utilcode.util.h_2;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.valtaza.camera.kit.R;
import com.valtaza.camera.kit.databinding.ActivityCkCameraBinding;
import com.valtaza.camera.kit.filter.CameraActivity;
import com.valtaza.camera.kit.filter.PicPreviewActivity;
import com.valtaza.imgocr.ImgOcrTakePicActivity;

import flc.ast.activity.CartoonCameraActivity;
import flc.ast.activity.ShootActivity;
import flc.ast.activity.VideoPreviewActivity;
import flc.ast.activity.ShootBitmapCallback;
import flc.ast.databinding.ActivityCartoonCameraBinding;
import flc.ast.fragment.CartoonBitmapCallback;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.DensityUtil;

/**
 * One camera listener shared by several screens; type chooses the screen, and activity must be of
 * the class that type casts to, or a ClassCastException follows.
 */
public final class CameraEventListener extends CameraListener {

    public final BaseNoModelActivity activity;
    public final int type;

    public CameraEventListener(BaseNoModelActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onCameraClosed() {
        // Types 1 to 3 drop their cached camera options on close so stale capabilities are not
        // reused.
        switch (this.type) {
            case 0:
                ((BaseCameraViewActivity) this.activity).onCameraClosed();
                return;
            case 1:
                CartoonCameraActivity.clearCameraOptions((CartoonCameraActivity) this.activity);
                return;
            case 2:
                ShootActivity.clearCameraOptions((ShootActivity) this.activity);
                return;
            case 3:
                {
                    CameraActivity CameraActivity = (CameraActivity) this.activity;
                    CameraActivity.mCameraOptions = null;
                    return;
                }
            default:
                super.onCameraClosed();
                return;
        }
    }

    @Override
    public void onCameraError(CameraException cameraException) {
        // An error is handled like a close for types 1 to 3; only type 0 sees the exception.
        switch (this.type) {
            case 0:
                ((BaseCameraViewActivity) this.activity).onCameraError(cameraException);
                return;
            case 1:
                CartoonCameraActivity.clearCameraOptions((CartoonCameraActivity) this.activity);
                return;
            case 2:
                ShootActivity.clearCameraOptions((ShootActivity) this.activity);
                return;
            case 3:
                {
                    CameraActivity CameraActivity = (CameraActivity) this.activity;
                    CameraActivity.mCameraOptions = null;
                    return;
                }
            default:
                super.onCameraError(cameraException);
                return;
        }
    }

    @Override
    public final void onCameraOpened(CameraOptions cameraOptions) {
        // Unlike the other callbacks, the default branch here casts to the OCR capture screen
        // instead of calling super.
        switch (this.type) {
            case 0:
                ((BaseCameraViewActivity) this.activity).onCameraOpened(cameraOptions);
                return;
            case 1:
                CartoonCameraActivity.invokeUpdateOnCameraOpened((CartoonCameraActivity) this.activity, cameraOptions);
                return;
            case 2:
                ShootActivity.applyCameraOptions((ShootActivity) this.activity, cameraOptions);
                return;
            case 3:
                ((CameraActivity) this.activity).updateOnCameraOpened(cameraOptions);
                return;
            default:
                ((ImgOcrTakePicActivity) this.activity).updateOnCameraOpened(cameraOptions);
                return;
        }
    }

    @Override
    public final void onPictureTaken(PictureResult pictureResult) {
        switch (this.type) {
            case 0:
                ((BaseCameraViewActivity) this.activity).onPictureTaken(pictureResult);
                return;
            case 1:
                int width = pictureResult.getSize().getWidth();
                int height = pictureResult.getSize().getHeight();
                CartoonCameraActivity activity = (CartoonCameraActivity) this.activity;
                // Despite its name, "with" holds the screen width.
                int with = DensityUtil.getWith(activity.mContext);
                int screenHeight = DensityUtil.getHeight(activity.mContext);
                // Areas are compared rather than each side, so a tall narrow picture can exceed
                // the screen height and still decode at full size. For example, a 4000x3000
                // picture (12,000,000) on a 1080x2340 screen (2,527,200) is decoded at 1080x2340.
                int pictureArea = width * height;
                int screenArea = with * screenHeight;
                // Pictures larger than the screen are decoded at screen size.
                if (pictureArea > screenArea) {
                    height = screenHeight;
                    width = with;
                }
                pictureResult.toBitmap(width, height, new CallbackDispatcher(this, 23));
                return;
            case 2:
                pictureResult.toBitmap(new ShootBitmapCallback(this));
                return;
            case 3:
                CameraActivity cameraActivity = (CameraActivity) this.activity;
                // 0 is View.VISIBLE; a watermark is only carried to the preview when it is shown.
                if (((ActivityCkCameraBinding) cameraActivity.mDataBinding).watermarkView.getVisibility() == 0) {
                    // The watermark position is saved as a fraction of the camera view, e.g. left
                    // 270 in a 1080 wide view gives 0.25, so the preview can place it on a picture
                    // of any size.
                    float left = (((ActivityCkCameraBinding) cameraActivity.mDataBinding).watermarkView.getLeft() * 1.0f) / ((ActivityCkCameraBinding) cameraActivity.mDataBinding).cameraView.getWidth();
                    float top = (((ActivityCkCameraBinding) cameraActivity.mDataBinding).watermarkView.getTop() * 1.0f) / ((ActivityCkCameraBinding) cameraActivity.mDataBinding).cameraView.getHeight();
                    PicPreviewActivity.watermarkLeftRate = left;
                    PicPreviewActivity.watermarkTopRate = top;
                    PicPreviewActivity.watermarkBitmap = h_2.f0(((ActivityCkCameraBinding) cameraActivity.mDataBinding).watermarkView);
                }
                // The result is handed over through a static field, so it must be set before the
                // preview starts.
                PicPreviewActivity.sPicResult = pictureResult;
                cameraActivity.startActivity(PicPreviewActivity.class);
                return;
            default:
                pictureResult.toBitmap(new CartoonBitmapCallback(this, 10));
                return;
        }
    }

    @Override
    public void onVideoRecordingEnd() {
        switch (this.type) {
            case 0:
                ((BaseCameraViewActivity) this.activity).onVideoRecordingEnd();
                return;
            case 1:
                // Mirrors the start of recording: 0 is View.VISIBLE and 8 is View.GONE, bringing
                // the controls back and hiding the recording indicator.
                CartoonCameraActivity cartoonCameraActivity = (CartoonCameraActivity) this.activity;
                ((ActivityCartoonCameraBinding) cartoonCameraActivity.mDataBinding).topControls.setVisibility(0);
                ((ActivityCartoonCameraBinding) cartoonCameraActivity.mDataBinding).leftControls.setVisibility(0);
                ((ActivityCartoonCameraBinding) cartoonCameraActivity.mDataBinding).rightControls.setVisibility(0);
                ((ActivityCartoonCameraBinding) cartoonCameraActivity.mDataBinding).bottomControls.setVisibility(0);
                ((ActivityCartoonCameraBinding) cartoonCameraActivity.mDataBinding).recordingView.setVisibility(8);
                CartoonCameraActivity.invokeStopRecordTime(cartoonCameraActivity);
                return;
            case 3:
                // The options panel hidden at start is not shown again here.
                CameraActivity cameraActivity = (CameraActivity) this.activity;
                ((ActivityCkCameraBinding) cameraActivity.mDataBinding).recordBar.ivRecord.setImageResource(R.drawable.ck_ic_video_start);
                ((ActivityCkCameraBinding) cameraActivity.mDataBinding).topBar.topActions.setVisibility(0);
                ((ActivityCkCameraBinding) cameraActivity.mDataBinding).recordTimeView.setVisibility(8);
                cameraActivity.stopRecordTime();
                return;
            default:
                super.onVideoRecordingEnd();
                return;
        }
    }

    @Override
    public void onVideoRecordingStart() {
        switch (this.type) {
            case 0:
                ((BaseCameraViewActivity) this.activity).onVideoRecordingStart();
                return;
            case 1:
                CartoonCameraActivity cartoonCameraActivity = (CartoonCameraActivity) this.activity;
                ((ActivityCartoonCameraBinding) cartoonCameraActivity.mDataBinding).topControls.setVisibility(8);
                ((ActivityCartoonCameraBinding) cartoonCameraActivity.mDataBinding).leftControls.setVisibility(8);
                ((ActivityCartoonCameraBinding) cartoonCameraActivity.mDataBinding).rightControls.setVisibility(8);
                ((ActivityCartoonCameraBinding) cartoonCameraActivity.mDataBinding).bottomControls.setVisibility(8);
                ((ActivityCartoonCameraBinding) cartoonCameraActivity.mDataBinding).recordingView.setVisibility(0);
                CartoonCameraActivity.invokeStartRecordTime(cartoonCameraActivity);
                return;
            case 3:
                CameraActivity cameraActivity = (CameraActivity) this.activity;
                ((ActivityCkCameraBinding) cameraActivity.mDataBinding).recordBar.ivRecord.setImageResource(R.drawable.ck_ic_video_end);
                ((ActivityCkCameraBinding) cameraActivity.mDataBinding).topBar.topActions.setVisibility(4);
                ((ActivityCkCameraBinding) cameraActivity.mDataBinding).recordTimeView.setVisibility(0);
                ((ActivityCkCameraBinding) cameraActivity.mDataBinding).optionsPanel.setVisibility(8);
                cameraActivity.startRecordTime();
                return;
            default:
                super.onVideoRecordingStart();
                return;
        }
    }

    @Override
    public void onVideoTaken(VideoResult videoResult) {
        switch (this.type) {
            case 0:
                ((BaseCameraViewActivity) this.activity).onVideoTaken(videoResult);
                return;
            case 1:
                // Types 1 and 3 open different preview screens, each given the result through its
                // own static field set before starting.
                VideoPreviewActivity.resultPath = videoResult.getFile().getPath();
                ((CartoonCameraActivity) this.activity).startActivity(VideoPreviewActivity.class);
                return;
            case 3:
                com.valtaza.camera.kit.filter.VideoPreviewActivity.sVideoResult = videoResult;
                ((CameraActivity) this.activity).startActivity(com.valtaza.camera.kit.filter.VideoPreviewActivity.class);
                return;
            default:
                super.onVideoTaken(videoResult);
                return;
        }
    }
}

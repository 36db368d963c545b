/*
 * Shows a camera preview with shutter and torch controls. initCameraView binds the camera to the
 * activity lifecycle and attaches a listener. It also limits picture sizes to those within the
 * screen's pixel area that also pass a width filter. Taps on ivTake take a picture unless one is
 * already in progress, and ivFlash toggles the torch. Static helpers let outside listeners set or
 * clear the stored camera options.
 */
package flc.ast.activity;

import android.view.View;

import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import com.valtaza.camera.kit.base.CameraEventListener;
import com.valtaza.camera.kit.base.CameraSizeFilter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityShootBinding;

import listeners.ClickDispatcher;

import stark.common.basic.utils.DensityUtil;

public class ShootActivity extends BaseAc<ActivityShootBinding> {

    /**
     * Torch state, toggled by clickFlash and mirrored in firstImage's selected state.
     */
    private boolean mIsSwitch;
    private CameraOptions mCameraOptions;
    public static boolean sFontType;

    @Override
    public int onCreate() {
        return R.layout.activity_shoot;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initCameraView();

        // thirdImage goes through ClickDispatcher. The other two images go to onClickCallback,
        // which acts only on the ivTake and ivFlash ids.
        mDataBinding.thirdImage.setOnClickListener(new ClickDispatcher(this, 4));
        mDataBinding.secondImage.setOnClickListener(this);
        mDataBinding.firstImage.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivTake:
                // Taps are ignored while a capture is running, so takePicture calls never overlap.
                if (mDataBinding.cameraView.isTakingPicture()) {
                    return;
                }
                mDataBinding.cameraView.takePicture();
                break;
            case R.id.ivFlash:
                clickFlash();
                break;
        }
    }

    private void clickFlash() {
        mIsSwitch = !mIsSwitch;
        // TORCH keeps the light on continuously, while OFF turns it off.
        mDataBinding.cameraView.setFlash(mIsSwitch ? Flash.TORCH : Flash.OFF);
        mDataBinding.firstImage.setSelected(mIsSwitch);
    }

    private void initCameraView() {
        mDataBinding.cameraView.setLifecycleOwner(this);

        int maxWidth = DensityUtil.getWith(this);
        // The area cap is screen width times height in pixels. For example, 1080 × 2340 gives
        // 2,527,200.
        SizeSelector maxPicArea = SizeSelectors.maxArea(maxWidth * DensityUtil.getHeight(this));
        SizeSelector maxPicSize = SizeSelectors
            .withFilter(new CameraSizeFilter(maxWidth, 2));
        // and() keeps only the sizes that pass both selectors.
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(maxPicArea, maxPicSize));
        mDataBinding.cameraView.addCameraListener(new CameraEventListener(this, 2));
    }

    private void updateOnCameraOpened(CameraOptions options) {
        mCameraOptions = options;
    }

    public static void clearCameraOptions(ShootActivity activity) {
        activity.mCameraOptions = null;
    }

    public static void applyCameraOptions(ShootActivity activity, CameraOptions options) {
        activity.updateOnCameraOpened(options);
    }

    /**
     * Widths must be exactly equal; there is no tolerance.
     */
    public static boolean matchesWidth(int width, Size size) {
        return size.getWidth() == width;
    }
}

/*
 * Runs a camera screen with photo and video tabs, a torch toggle, front and back switching, an
 * exposure slider and a filter dialog. Camera events go to a CameraEventListener, and
 * mCameraOptions stays null until updateOnCameraOpened stores the options of the opened camera.
 * The brightness and exposure controls check those options before showing the slider. A Handler
 * posts the record time task, and startRecordTime and stopRecordTime start and stop it. The static
 * methods at the end take an instance and expose its private options, timer state and methods to
 * other classes.
 */
package flc.ast.activity;

import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import app.ads.CallbackDispatcher;
import app.tasks.TaskRunnable;
import app.callback.ActionDispatcher;
import com.valtaza.camera.kit.base.CameraEventListener;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityCartoonCameraBinding;
import flc.ast.dialog.FilterDialog;

import java.io.File;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.WorkPathUtil;

public class CartoonCameraActivity extends BaseAc<ActivityCartoonCameraBinding> {

    /**
     * True means the next brightView tap shows the slider; it is tracked apart from
     * clickBrightness, which reads the slider's own visibility instead.
     */
    private Boolean mClickBright = true;

    /**
     * True while the torch is on; clickFlash flips it and mirrors it into the flash button's
     * selected state.
     */
    private boolean mIsSwitch;

    /**
     * Null until the camera opens; clearCameraOptions sets it back to null.
     */
    private CameraOptions mCameraOptions;

    /**
     * Created in initView on the main thread, so record time ticks run on that thread.
     */
    private Handler mHandler;

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_cartoon_camera;
    }

    @Override
    public void initView() {
        mHandler = new Handler();
        clickBrightness();
        initCameraView();
        mDataBinding.backView.setOnClickListener(this);
        mDataBinding.brightView.setOnClickListener(this);
        mDataBinding.filterView.setOnClickListener(this);
        mDataBinding.takePictureView.setOnClickListener(this);
        mDataBinding.photoTabView.setOnClickListener(this);
        mDataBinding.takePictureView.setOnClickListener(this);
        mDataBinding.videoTabView.setOnClickListener(this);
        mDataBinding.takeVideoView.setOnClickListener(this);
        mDataBinding.flashView.setOnClickListener(this);
        mDataBinding.stopVideoView.setOnClickListener(this);
        mDataBinding.switchCameraView.setOnClickListener(this);
        // Starts the slider at half the width of its range; for example, min 0 and max 100 gives
        // 50.
        float mMaxValue = mDataBinding.exposureSlider.getMaxProgress();
        float mMinValue = mDataBinding.exposureSlider.getMinProgress();
        mDataBinding.exposureSlider.setProgress((mMaxValue - mMinValue) / 2);
        mDataBinding.exposureSlider.setOnRangeChangedListener(new CallbackDispatcher(this, 22));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.backView:
                onBackPressed();
                break;
            case R.id.brightView:
                // Without exposure correction (or before the camera opens) the slider would do
                // nothing, so clickBrightness decides: it shows the tip instead.
                if (mCameraOptions == null || !mCameraOptions.isExposureCorrectionSupported()) {
                    clickBrightness();
                } else if (mClickBright) {
                    mClickBright = false;
                    mDataBinding.exposureSlider.setVisibility(View.VISIBLE);
                } else {
                    mClickBright = true;
                    mDataBinding.exposureSlider.setVisibility(View.GONE);
                }
                break;
            case R.id.filterView:
                showFilterDialog();
                break;
            // Each tab shows its own panel, hides the other one and sets the selected state, so
            // only one tab looks selected.
            case R.id.photoTabView:
                mDataBinding.videoPanelLayout.setVisibility(View.GONE);
                mDataBinding.videoTabView.setSelected(false);
                mDataBinding.photoPanelLayout.setVisibility(View.VISIBLE);
                mDataBinding.photoTabView.setSelected(true);
                break;
            case R.id.videoTabView:
                mDataBinding.photoPanelLayout.setVisibility(View.GONE);
                mDataBinding.photoTabView.setSelected(false);
                mDataBinding.videoPanelLayout.setVisibility(View.VISIBLE);
                mDataBinding.videoTabView.setSelected(true);
                break;
            case R.id.flashView:
                clickFlash();
                break;
            case R.id.switchCameraView:
                clickSwitchCamera();
                break;
            case R.id.takePictureView:
                clickTakePicture();
                break;
            case R.id.takeVideoView:
                clickTakeVideo();
                break;
            case R.id.stopVideoView:
                mDataBinding.cameraView.stopVideo();
                break;
            // Ids not handled above go to super.onClick.
            default:
                super.onClick(v);
                break;
        }
    }

    private void initCameraView() {
        // Ties opening and closing the camera to this activity's lifecycle.
        mDataBinding.cameraView.setLifecycleOwner(this);

        // Limit the picture size to the screen area and to the screen width.
        int width = DensityUtil.getWith(this);
        // maxArea is the full screen area in pixels. For example, 1080 × 2340 gives
        // 2,527,200.
        int maxArea = DensityUtil.getHeight(this) * width;
        // Both selectors must pass: the area may not exceed the screen, and the width must equal
        // the screen width. On a 1080 × 2340 screen, 1080 × 1920 passes (2,073,600 ≤ 2,527,200),
        // while 1440 × 1080 fails the width check.
        SizeSelector maxAreaSelector = SizeSelectors.maxArea(maxArea);
        SizeSelector widthSelector = SizeSelectors.withFilter(size -> size.getWidth() == width);
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(maxAreaSelector, widthSelector));

        mDataBinding.cameraView.addCameraListener(new CameraEventListener(this, 1));
    }

    /**
     * Does nothing before the camera opens. Unsupported exposure gives a tip; otherwise the
     * slider's current visibility is flipped without touching mClickBright.
     */
    private void clickBrightness() {
        if (mCameraOptions == null) return;
        if (!mCameraOptions.isExposureCorrectionSupported()) {
            ToastUtils.showShort(R.string.camera_support_brightness_tip);
        } else {
            if (mDataBinding.exposureSlider.getVisibility() == View.VISIBLE) {
                mDataBinding.exposureSlider.setVisibility(View.GONE);
            } else {
                mDataBinding.exposureSlider.setVisibility(View.VISIBLE);
            }
        }
    }

    private void clickFlash() {
        mIsSwitch = !mIsSwitch;
        // TORCH keeps the light on steadily instead of firing a flash per shot.
        mDataBinding.cameraView.setFlash(mIsSwitch ? Flash.TORCH : Flash.OFF);
        mDataBinding.flashView.setSelected(mIsSwitch);
    }

    private void clickSwitchCamera() {
        // Any facing other than BACK switches to BACK.
        if (mDataBinding.cameraView.getFacing() == Facing.BACK) {
            mDataBinding.cameraView.setFacing(Facing.FRONT);
        } else {
            mDataBinding.cameraView.setFacing(Facing.BACK);
        }
    }

    private void clickTakePicture() {
        // Skips the tap while a capture is still running, so captures never overlap.
        if (mDataBinding.cameraView.isTakingPicture()) return;
        mDataBinding.cameraView.takePictureSnapshot();
    }

    private void clickTakeVideo() {
        // A null path means no recording starts and the tap is silently ignored.
        String videoPath = WorkPathUtil.generateVideoFilePath(null);
        if (videoPath != null) {
            File videoFile = new File(videoPath);
            mDataBinding.cameraView.takeVideoSnapshot(videoFile);
        }
    }

    /**
     * Removing the pending task before posting keeps repeated starts from running two tickers at
     * once; the first tick comes after 1000 ms.
     */
    private void startRecordTime() {
        mRecordTime = 0;
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
        mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    /**
     * Only stops the ticks; mRecordTime keeps its last value until the next start resets it.
     */
    private void stopRecordTime() {
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
    }

    /**
     * Reset by startRecordTime and read or written from outside through getRecordTime and
     * setRecordTime.
     */
    private int mRecordTime;
    private final Runnable mUpdateRecordTimeTask = new TaskRunnable(this, 16);

    private void updateOnCameraOpened(CameraOptions opt) {
        // Enables the brightness controls, which treat null options as a camera that has not
        // opened yet.
        mCameraOptions = opt;
    }

    private void showFilterDialog() {
        FilterDialog dialog = new FilterDialog(mContext);
        dialog.setListener(new ActionDispatcher(this, 26));
        dialog.show();
    }

    /**
     * The static methods below give outside classes access to this instance's private state and
     * methods.
     */
    public static CameraOptions getCameraOptions(CartoonCameraActivity activity) {
        return activity.mCameraOptions;
    }

    public static void clearCameraOptions(CartoonCameraActivity activity) {
        activity.mCameraOptions = null;
    }

    public static void invokeUpdateOnCameraOpened(CartoonCameraActivity activity, CameraOptions opt) {
        activity.updateOnCameraOpened(opt);
    }

    public static void invokeStartRecordTime(CartoonCameraActivity activity) {
        activity.startRecordTime();
    }

    public static void invokeStopRecordTime(CartoonCameraActivity activity) {
        activity.stopRecordTime();
    }

    /**
     * Same test as the width filter in initCameraView.
     */
    public static boolean matchesPictureWidth(int width, Size size) {
        return size.getWidth() == width;
    }

    public static int getRecordTime(CartoonCameraActivity activity) {
        return activity.mRecordTime;
    }

    public static void setRecordTime(CartoonCameraActivity activity, int recordTime) {
        activity.mRecordTime = recordTime;
    }

    public static Handler getHandler(CartoonCameraActivity activity) {
        return activity.mHandler;
    }

    public static Runnable getUpdateRecordTimeTask(CartoonCameraActivity activity) {
        return activity.mUpdateRecordTimeTask;
    }
}

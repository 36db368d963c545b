/*
 * Routes seek bar events to one of several screens, chosen by kind. Kind 0 sets an equal margin
 * around the photo in the cartoon background screen. Kind 1 changes the cartoon filter's pixel
 * size and re-renders. Kind 2 sets the corner radius in the round picture screen. Any other kind
 * seeks the video preview when the finger lifts. host must be the activity that matches kind,
 * because each branch casts it.
 */
package flc.ast.activity;

import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.blankj.utilcode.util.SizeUtils;

import filter.CartoonFilter;
import flc.ast.BaseAc;

public final class SeekBarDispatcher implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final BaseAc host;

    public SeekBarDispatcher(BaseAc host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    private final void onVideoProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    private final void onBackgroundStartTracking(SeekBar v) {
    }

    private final void onCartoonStartTracking(SeekBar v) {
    }

    private final void onRoundStartTracking(SeekBar v) {
    }

    private final void onVideoStartTracking(SeekBar v) {
    }

    private final void onBackgroundStopTracking(SeekBar v) {
    }

    private final void onCartoonStopTracking(SeekBar v) {
    }

    private final void onRoundStopTracking(SeekBar v) {
    }

    @Override
    public final void onProgressChanged(SeekBar v, int progress, boolean fromUser) {
        switch(this.kind) {
            case 0: {
                CartoonBackgroundActivity activity = (CartoonBackgroundActivity) this.host;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.mDataBinding.photoImageView.getLayoutParams();
                // For example, progress 10 becomes a 10 dp margin, which dp2px converts to pixels
                // for the current screen density.
                float margin = progress;
                // Progress becomes an equal margin on all four sides, in dp.
                layoutParams.setMargins(SizeUtils.dp2px(margin), SizeUtils.dp2px(margin), SizeUtils.dp2px(margin), SizeUtils.dp2px(margin));
                activity.mDataBinding.photoImageView.setLayoutParams(layoutParams);
                return;
            }
            case 1: {
                CartoonPicActivity activity = (CartoonPicActivity) this.host;
                CartoonFilter filter = (CartoonFilter) activity.mDataBinding.gpuImageView.getFilter();
                // widthFactor and heightFactor are the pixel size divided by the image's width and
                // height. For example, a pixel size of 20 on a 400-wide image gives 0.05.
                float pixelSize = CartoonPicActivity.toPixelSize(activity, progress);
                filter.pixel = pixelSize;
                filter.widthFactor = pixelSize / filter.imageWidth;
                filter.heightFactor = filter.pixel / filter.imageHeight;
                // The new factors reach the shader only through setFloat. requestRender then
                // redraws the view with them.
                filter.setFloat(filter.widthFactorLocation, filter.widthFactor);
                filter.setFloat(filter.heightFactorLocation, filter.heightFactor);
                activity.mDataBinding.gpuImageView.requestRender();
                return;
            }
            case 2: {
                ((PicRoundActivity) this.host).mDataBinding.imageViewTouch.setRadius(progress);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar v) {
        // Nothing to do when tracking starts.
    }

    @Override
    public final void onStopTrackingTouch(SeekBar v) {
        // Kinds 0 to 2 do nothing on release, because their changes are applied live in
        // onProgressChanged.
        switch(this.kind) {
            case 0: 
            case 1: 
            case 2: {
                break;
            }
            default: {
                ((VideoPreviewActivity) this.host).mDataBinding.videoView.seekTo(v.getProgress());
            }
        }
    }
}

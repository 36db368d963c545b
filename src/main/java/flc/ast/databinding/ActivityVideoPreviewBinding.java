/*
 * Exposes a video preview screen's views: an included top bar binding, save and play icons, an
 * event container, a seek bar, current and total time texts, and the VideoView. The constructor
 * stores them unchanged and declares one local field, as the picture selection binding with its
 * include also does.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {
    public final IncludeTopBinding includeTop;
    public final ImageView ivSave;
    public final ImageView ivPlay;
    public final RelativeLayout eventContainer;
    public final SeekBar seekBar;
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;
    public final VideoView videoView;

    /**
     * The two ImageViews and the two TextViews are matched by position only, so argument order
     * decides which field gets which view.
     */
    public ActivityVideoPreviewBinding(DataBindingComponent bindingComponent, View root, IncludeTopBinding includeTop,
            ImageView ivSave, ImageView ivPlay, RelativeLayout eventContainer, SeekBar seekBar, TextView tvCurrentTime,
            TextView tvTotalTime, VideoView videoView) {
        super((Object) bindingComponent, root, 1);
        this.includeTop = includeTop;
        this.ivSave = ivSave;
        this.ivPlay = ivPlay;
        this.eventContainer = eventContainer;
        this.seekBar = seekBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.videoView = videoView;
    }
}

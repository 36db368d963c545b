/*
 * Holds the views of a camera screen as final fields so screen code reaches them without lookups:
 * the camera preview, the top, bottom and side control groups, photo and video panels with their
 * tabs, a vertical exposure slider, a recording layout with a time text, and the capture, stop,
 * flash, filter, brightness and switch buttons. Most views arrive through the constructor, and
 * three are looked up from the root inside it. The binding declares no observed local fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.VerticalRangeSeekBar;
import com.otaliastudios.cameraview.CameraView;

import flc.ast.R;

public abstract class ActivityCartoonCameraBinding extends ViewDataBinding {
    public final CameraView cameraView;
    public final ImageView backView;
    public final ImageView brightView;
    public final ImageView filterView;
    public final ImageView flashView;
    public final ImageView switchCameraView;
    public final ImageView takePictureView;
    public final ImageView takeVideoView;
    public final LinearLayout photoPanelLayout;
    public final LinearLayout videoPanelLayout;
    public final RelativeLayout topControls;
    public final RelativeLayout bottomControls;
    public final RelativeLayout recordingView;
    public final VerticalRangeSeekBar exposureSlider;
    public final TextView photoTabView;
    public final TextView timeText;
    public final TextView videoTabView;
    // Views the callers use beyond the Impl's arguments.
    public final View leftControls;
    public final View rightControls;
    public final ImageView stopVideoView;

    /**
     * Stores each argument as given, with no null checks, so a null argument gives a null field.
     * Many parameters share a type (seven ImageViews, three RelativeLayouts, three TextViews), so
     * only their position decides which field each view lands in.
     */
    public ActivityCartoonCameraBinding(DataBindingComponent bindingComponent, View root, CameraView cameraView,
            ImageView backView, ImageView brightView, ImageView filterView, ImageView flashView,
            ImageView switchCameraView, ImageView takePictureView, ImageView takeVideoView,
            LinearLayout photoPanelLayout, LinearLayout videoPanelLayout, RelativeLayout topControls,
            RelativeLayout bottomControls, RelativeLayout recordingView, VerticalRangeSeekBar exposureSlider,
            TextView photoTabView, TextView timeText, TextView videoTabView) {
        // Passes 0 as the count of locally observed fields, since this layout binds no observable
        // data.
        super((Object) bindingComponent, root, 0);
        this.cameraView = cameraView;
        this.backView = backView;
        this.brightView = brightView;
        this.filterView = filterView;
        this.flashView = flashView;
        this.switchCameraView = switchCameraView;
        this.takePictureView = takePictureView;
        this.takeVideoView = takeVideoView;
        this.photoPanelLayout = photoPanelLayout;
        this.videoPanelLayout = videoPanelLayout;
        this.topControls = topControls;
        this.bottomControls = bottomControls;
        this.recordingView = recordingView;
        this.exposureSlider = exposureSlider;
        this.photoTabView = photoTabView;
        this.timeText = timeText;
        this.videoTabView = videoTabView;
        // These three are found under the root by id instead of taken as arguments.
        // View.findViewById returns null when no descendant has the id, so these fields are null
        // if the inflated layout lacks one of them.
        this.leftControls = root.findViewById(R.id.leftControls);
        this.rightControls = root.findViewById(R.id.rightControls);
        this.stopVideoView = root.findViewById(R.id.stopVideoView);
    }
}

package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the maker's framework (stark.common, not served): a photo under a model picture
 * (a frame) that covers the whole view. The photo fills the view, cropped to it; it is not moved
 * or zoomed by touch here.
 */
public class PhotoModelView extends FrameLayout {
    private final ImageView mTfImgView;
    private final ImageView mModelImgView;

    public PhotoModelView(Context context) {
        this(context, null);
    }

    public PhotoModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTfImgView = new ImageView(context);
        mTfImgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mModelImgView = new ImageView(context);
        mModelImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(mTfImgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mModelImgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getTfImgView() {
        return mTfImgView;
    }

    public ImageView getModelImgView() {
        return mModelImgView;
    }
}

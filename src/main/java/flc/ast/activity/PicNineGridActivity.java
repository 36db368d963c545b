/*
 * Runs the nine-grid screen. The image path comes in through the static picNineGridPath field, and
 * initView hands this activity to a PicNineGridSplitTask through RxUtil. A save tap shows a
 * progress dialog and starts a PicNineGridSaveTask. Both tasks get the activity itself and reach
 * its split list and result bitmap through the static getter and setter pairs, which take the
 * activity as an argument because the fields are private.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPicNineGridBinding;

import java.util.ArrayList;
import java.util.List;

import app.book.model.ImageSplitItem;
import stark.common.basic.utils.RxUtil;

public class PicNineGridActivity extends BaseAc<ActivityPicNineGridBinding> {

    /**
     * Static, so it has to be assigned before the activity starts; this class never reads it
     * directly.
     */
    public static String picNineGridPath;

    private List<ImageSplitItem> mImageSplitList;
    private Bitmap mResultBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_nine_grid;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Created before the split task starts, so the task finds an empty list rather than null.
        mImageSplitList = new ArrayList<>();

        RxUtil.create(new PicNineGridSplitTask(this));

        mDataBinding.includeTop.tvTitle.setText(getString(R.string.pic_nine_grid));
        mDataBinding.includeTop.ivTitleBack.setOnClickListener(this);
        mDataBinding.includeTop.ivTitleRight.setVisibility(View.GONE);
        // Taps on the image view, like any id other than the back button, are passed on to
        // super.onClick.
        mDataBinding.imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivTitleBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    public static Bitmap getResultBitmap(PicNineGridActivity activity) {
        return activity.mResultBitmap;
    }

    public static void setResultBitmap(PicNineGridActivity activity, Bitmap bitmap) {
        activity.mResultBitmap = bitmap;
    }

    public static List<ImageSplitItem> getImageSplitList(PicNineGridActivity activity) {
        return activity.mImageSplitList;
    }

    public static void setImageSplitList(PicNineGridActivity activity, List<ImageSplitItem> list) {
        activity.mImageSplitList = list;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // Only the save button is handled here; any other id falls through the switch and does
            // nothing.
            case R.id.ivNineGridSave:
                showDialog(getString(R.string.save_ing));
                RxUtil.create(new PicNineGridSaveTask(this));
                break;
        }
    }
}

package flc.ast.activity;

import android.view.View;

import filter.CartoonFilter;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityCartoonPicBinding;

import java.io.File;

import stark.common.basic.utils.RxUtil;

/**
 * Cartoon filter screen: the picture at sPhotoPath under a CartoonFilter; the seek bar sets the
 * filter's cell size and the top bar's right button saves the filtered picture.
 */
public class CartoonPicActivity extends BaseAc<ActivityCartoonPicBinding> {

    /** Set by the caller before launch. */
    public static String sPhotoPath;

    @Override
    public int onCreate() {
        return R.layout.activity_cartoon_pic;
    }

    @Override
    public void initView() {
        mDataBinding.includeTop.tvTitle.setText(R.string.cartoon_filter);
        mDataBinding.includeTop.ivTitleRight.setImageDrawable(getDrawable(R.drawable.ic_tailor_done));
        mDataBinding.includeTop.ivTitleBack.setOnClickListener(this);
        mDataBinding.includeTop.ivTitleRight.setOnClickListener(this);
        mDataBinding.gpuImageView.setFilter(new CartoonFilter());
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBarDispatcher(this, 1));
    }

    @Override
    public void initData() {
        // sPhotoPath must be set before launch, because a null path makes new File throw
        // NullPointerException.
        mDataBinding.gpuImageView.setImage(new File(sPhotoPath));
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivTitleBack) {
            finish();
        } else if (v.getId() == R.id.ivTitleRight) {
            showDialog(getString(R.string.save_ing));
            // The dialog is shown before the save task starts.
            RxUtil.create(new CartoonPicSaveTask(this));
        }
    }

    /** The filter's cell size in pixels for a seek bar position: 1 at 0, growing by 1 a step. */
    public static float toPixelSize(CartoonPicActivity activity, int progress) {
        // A cell is never smaller than one pixel. Progress 0 gives 1 and progress 9 gives 10-pixel
        // cells.
        return 1f + progress;
    }
}

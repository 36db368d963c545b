/*
 * Shows a generated code image handed over through the static bitmap and saves it to the photo
 * album as PNG.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityCodeResultBinding;

public class CodeResultActivity extends BaseAc<ActivityCodeResultBinding> {
    /**
     * Set by CreateCodeActivity before it starts this screen, and read in initData.
     */
    public static Bitmap bitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_code_result;
    }

    @Override
    public void initData() {
        mDataBinding.firstImageView.setImageBitmap(bitmap);
    }

    @Override
    public void initView() {
        mDataBinding.includeTop.tvTitle.setText(getString(R.string.code_result));
        // The back arrow is hidden here, so leaving goes through the system back action or the
        // save path.
        mDataBinding.includeTop.ivTitleBack.setVisibility(View.GONE);
        mDataBinding.secondImageView.setOnClickListener(this);
        mDataBinding.includeTop.ivTitleRight.setOnClickListener(this);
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

    @Override
    public void onClickCallback(View v) {
        // Only the ivSave id triggers a save; any other id does nothing here.
        if (v.getId() == R.id.ivSave) {
            // Saves as PNG, so the black and white code pixels are kept without loss. The screen
            // closes right after the toast; a failed save is told and the screen stays.
            if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) == null) {
                ToastUtils.showShort(R.string.save_failed);
                return;
            }
            ToastUtils.showShort(getString(R.string.save_picture_success));
            finish();
        }
    }
}

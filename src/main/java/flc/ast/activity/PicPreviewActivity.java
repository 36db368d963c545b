/*
 * Shows and saves a bitmap handed over through the static sBitmap field, which callers assign
 * before launching. initData loads it into the first image view with Glide, and the save button
 * writes it to the album as a JPEG. onDestroy passes it to BitmapUtil.recycle.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPicPreviewBinding;

import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.FastClickUtil;

public class PicPreviewActivity extends BaseAc<ActivityPicPreviewBinding> {

    public static Bitmap sBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_preview;
    }

    @Override
    public void initData() {
        Glide.with(this).load(sBitmap).into(mDataBinding.imageViewFirst);
    }

    @Override
    public void initView() {
        mDataBinding.includeTop.tvTitle.setText(getString(R.string.pic_preview));
        mDataBinding.includeTop.ivTitleRight.setVisibility(View.GONE);

        mDataBinding.includeTop.ivTitleBack.setOnClickListener(this);
        mDataBinding.imageViewSecond.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil reports as too quick are dropped before any id is checked,
        // including the back button.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.ivTitleBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSave:
                saveImg();
                break;
        }
    }

    private void saveImg() {
        // Saves the shared bitmap as JPEG; the toast tells whether the save succeeded.
        ToastUtils.showShort(ImageUtils.save2Album(sBitmap, Bitmap.CompressFormat.JPEG) != null ? R.string.save_photo_success : R.string.save_failed);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // sBitmap is not cleared here, so it still refers to the bitmap just passed to
        // BitmapUtil.recycle; a new one has to be assigned before the next launch.
        BitmapUtil.recycle(sBitmap);
    }
}

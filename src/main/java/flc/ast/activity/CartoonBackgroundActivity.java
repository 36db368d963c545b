/*
 * Shows the user's photo over one of seven background pictures and saves the result. The photo
 * path comes in through the static sPhotoPath and is read once when data loads, so it needs a
 * value before this screen opens. initView wires a horizontal picker and the title buttons, then
 * initData fills the picker and shows the first background as the selected one. Tapping an item
 * swaps the background image and moves the adapter's selection mark. The title's right button
 * shows a progress dialog and runs SaveBitmapCallback through RxUtil.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.FrameAdapter;
import flc.ast.bean.StickerBean;
import flc.ast.databinding.ActivityCartoonBackgroundBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class CartoonBackgroundActivity extends BaseAc<ActivityCartoonBackgroundBinding> {
    /**
     * Static, so it is shared by every instance of this screen and keeps its value after the
     * screen closes.
     */
    public static String sPhotoPath;
    private FrameAdapter mFrameAdapter;
    /**
     * Handed to the adapter with setList, so an adapter position is also an index into this list.
     */
    private List<StickerBean> mStickerBeans;

    @Override
    public int onCreate() {
        return R.layout.activity_cartoon_background;
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.container);
        mDataBinding.includeTop.tvTitle.setText(getString(R.string.edit_background));
        // onClick does not handle this id itself and passes it to super.onClick; onClickCallback
        // is where ivTitleRight starts the save.
        mDataBinding.includeTop.ivTitleRight.setOnClickListener(this);
        mDataBinding.includeTop.ivTitleBack.setImageDrawable(getDrawable(R.drawable.ic_back_title));
        mDataBinding.recycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mFrameAdapter = new FrameAdapter();
        mDataBinding.recycleView.setAdapter(mFrameAdapter);
        mFrameAdapter.setOnItemClickListener(this);
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBarDispatcher(this, 0));
        mDataBinding.includeTop.ivTitleBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getBackgroundData();
    }

    /**
     * Each entry pairs two drawables; getStickerIcon gives the one drawn as the full background.
     */
    private void getBackgroundData() {
        mStickerBeans = new ArrayList<>();
        mStickerBeans.add(new StickerBean(R.drawable.icon_background_1, R.drawable.icon_background_1_));
        mStickerBeans.add(new StickerBean(R.drawable.icon_background_2, R.drawable.icon_background_2_));
        mStickerBeans.add(new StickerBean(R.drawable.icon_background_3, R.drawable.icon_background_3_));
        mStickerBeans.add(new StickerBean(R.drawable.icon_background_4, R.drawable.icon_background_4_));
        mStickerBeans.add(new StickerBean(R.drawable.icon_background_5, R.drawable.icon_background_5_));
        mStickerBeans.add(new StickerBean(R.drawable.icon_background_6, R.drawable.icon_background_6_));
        mStickerBeans.add(new StickerBean(R.drawable.icon_background_7, R.drawable.icon_background_7_));

        mFrameAdapter.setList(mStickerBeans);
        mFrameAdapter.setOnItemClickListener(this);

        Glide.with(this).load(sPhotoPath).into(mDataBinding.photoImageView);
        // The first entry is both drawn and marked as selected, so the screen opens with a
        // background already shown.
        Glide.with(this).load(mStickerBeans.get(0).getStickerIcon()).into(mDataBinding.backgroundImageView);
        mFrameAdapter.selectBean = mStickerBeans.get(0);
    }

    @Override
    public void onClick(View v) {
        // Taps that come too fast after the last one are dropped, so a double tap cannot run back
        // twice.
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
            case R.id.ivTitleRight:
                saveBackground();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Because this list was given to setList, position 3 here is the fourth background shown
        // in the picker.
        Glide.with(this).load(mStickerBeans.get(position).getStickerIcon()).into(mDataBinding.backgroundImageView);
        mFrameAdapter.selectBean = mStickerBeans.get(position);
        // Redraws every item, so the old selection loses its mark and the new one gains it.
        mFrameAdapter.notifyDataSetChanged();
    }

    private void saveBackground() {
        showDialog(getString(R.string.creating));
        RxUtil.create(new SaveBitmapCallback(this));
    }
}

/*
 * Shows the user's photo inside one of eight frames and saves the framed picture. The photo path
 * comes in through the static sPhotoPath, and Glide loads it into photoModelView's photo view. The
 * chosen frame's drawable goes into the model view on top of it. Picking a frame swaps that
 * drawable and moves the adapter's selection mark. The title's right button shows a dialog and
 * runs CartoonFrameSaveTask through RxUtil.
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
import flc.ast.databinding.ActivityCartoonFrameBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class CartoonFrameActivity extends BaseAc<ActivityCartoonFrameBinding> {
    /**
     * Static and shared across instances; read once in getFrameData.
     */
    public static String sPhotoPath;
    private FrameAdapter mFrameAdapter;
    private List<StickerBean> mFrameBeans;

    @Override
    public int onCreate() {
        return R.layout.activity_cartoon_frame;
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.relativeLayout);
        mDataBinding.includeTop.ivTitleBack.setImageDrawable(getDrawable(R.drawable.ic_back_title));
        mDataBinding.includeTop.ivTitleBack.setOnClickListener(this);
        mDataBinding.includeTop.tvTitle.setText(R.string.edit_frame);
        // Created here because getFrameData only adds to it, so it must exist before initData
        // runs.
        mFrameBeans = new ArrayList<>();
        mDataBinding.recycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mFrameAdapter = new FrameAdapter();
        mDataBinding.recycleView.setAdapter(mFrameAdapter);
        mFrameAdapter.setOnItemClickListener(this);
        mDataBinding.includeTop.ivTitleRight.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getFrameData();
    }

    private void getFrameData() {
        mFrameBeans.add(new StickerBean(R.drawable.icon_frame_1, R.drawable.icon_frame_1_));
        mFrameBeans.add(new StickerBean(R.drawable.icon_frame_2, R.drawable.icon_frame_2_));
        mFrameBeans.add(new StickerBean(R.drawable.icon_frame_3, R.drawable.icon_frame_3_));
        mFrameBeans.add(new StickerBean(R.drawable.icon_frame_4, R.drawable.icon_frame_4_));
        mFrameBeans.add(new StickerBean(R.drawable.icon_frame_5, R.drawable.icon_frame_5_));
        mFrameBeans.add(new StickerBean(R.drawable.icon_frame_6, R.drawable.icon_frame_6_));
        mFrameBeans.add(new StickerBean(R.drawable.icon_frame_7, R.drawable.icon_frame_7_));
        mFrameBeans.add(new StickerBean(R.drawable.icon_frame_8, R.drawable.icon_frame_8_));
        // The adapter gets this same list, so getItem(n) returns mFrameBeans' entry n.
        mFrameAdapter.setList(mFrameBeans);
        // The frame is set straight from its resource id, while the photo below is loaded from a
        // path through Glide.
        mDataBinding.photoModelView.getModelImgView().setImageResource(mFrameAdapter.getItem(0).getStickerIcon());
        Glide.with(this).load(sPhotoPath).into(mDataBinding.photoModelView.getTfImgView());
        // The first frame starts marked as selected, matching the frame drawn above.
        mFrameAdapter.selectBean = mFrameAdapter.getItem(0);
    }

    @Override
    public void onClick(View v) {
        // Taps that come too fast after the last one are dropped.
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
                saveImg();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mDataBinding.photoModelView.getModelImgView().setImageResource(mFrameAdapter.getItem(position).getStickerIcon());
        mFrameAdapter.selectBean = mFrameAdapter.getItem(position);
        // Redraws every item, so the old frame loses its selection mark and the new one gains it.
        mFrameAdapter.notifyDataSetChanged();
    }

    private void saveImg() {
        // The dialog is shown before the background save starts, so it is visible while the task
        // runs.
        showDialog(getString(R.string.save_ing));
        RxUtil.create(new CartoonFrameSaveTask(this));
    }
}

/*
 * Sticker screen for the image at the static picStickerPath. initView starts a load task and sets
 * up a horizontal sticker list, and each tap on a sticker decodes its drawable and adds it to the
 * sticker view. The done button shows a progress dialog and starts a save task, which can store
 * and read the output through the static result setter and getter. initData fills the list from
 * nine built-in drawables, so it needs initView to have created mStickerBeanList and the adapter
 * first.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PicStickerAdapter;
import flc.ast.bean.StickerBean;
import flc.ast.databinding.ActivityPicStickerBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PicStickerActivity extends BaseAc<ActivityPicStickerBinding> {

    public static String picStickerPath;

    private PicStickerAdapter mPicStickerAdapter;
    /**
     * Holds the nine sticker entries; it is created in initView and filled in initData.
     */
    private List<StickerBean> mStickerBeanList;
    /**
     * Set and read only through the static setter and getter; this class never touches it
     * otherwise.
     */
    private Bitmap mResultBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_sticker;
    }

    @Override
    public void initData() {
        getStickerData();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rootLayout);

        // Has to exist before getStickerData adds entries, or that call throws a
        // NullPointerException.
        mStickerBeanList = new ArrayList<>();
        RxUtil.create(new PicStickerLoadTask(this));

        mDataBinding.includeTop.tvTitle.setText(getString(R.string.sticker));
        mDataBinding.includeTop.ivTitleBack.setOnClickListener(this);
        mDataBinding.includeTop.ivTitleRight.setOnClickListener(this);
        mDataBinding.includeTop.ivTitleRight.setImageDrawable(getDrawable(R.drawable.ic_tailor_done));

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPicStickerAdapter = new PicStickerAdapter();
        mDataBinding.recyclerView.setAdapter(mPicStickerAdapter);
        mPicStickerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivTitleBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivTitleRight:
                showDialog(getString(R.string.save_ing));
                RxUtil.create(new PicStickerSaveTask(this));
                break;
        }
    }

    /**
     * Adds the stickers in a fixed order, so adapter position 0 is ic_sticker1 and position 8 is
     * ic_sticker9.
     */
    private void getStickerData() {
        mStickerBeanList.add(new StickerBean(R.drawable.ic_sticker1));
        mStickerBeanList.add(new StickerBean(R.drawable.ic_sticker2));
        mStickerBeanList.add(new StickerBean(R.drawable.ic_sticker3));
        mStickerBeanList.add(new StickerBean(R.drawable.ic_sticker4));
        mStickerBeanList.add(new StickerBean(R.drawable.ic_sticker5));
        mStickerBeanList.add(new StickerBean(R.drawable.ic_sticker6));
        mStickerBeanList.add(new StickerBean(R.drawable.ic_sticker7));
        mStickerBeanList.add(new StickerBean(R.drawable.ic_sticker8));
        mStickerBeanList.add(new StickerBean(R.drawable.ic_sticker9));
        // The adapter has to exist by now as well, since it receives the filled list.
        mPicStickerAdapter.setList(mStickerBeanList);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Maps the tapped position back to its drawable id.
        int stickerResId = mPicStickerAdapter.getItem(position).getStickerIcon();
        // A new bitmap is decoded on every tap, even when the same sticker is tapped again.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), stickerResId);
        mDataBinding.stickerView.addSticker(bitmap);
    }

    public static Bitmap getResultBitmap(PicStickerActivity activity) {
        return activity.mResultBitmap;
    }

    public static void setResultBitmap(PicStickerActivity activity, Bitmap bitmap) {
        activity.mResultBitmap = bitmap;
    }
}

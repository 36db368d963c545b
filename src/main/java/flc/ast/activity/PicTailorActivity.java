/*
 * Lets the user pick an aspect ratio for the crop view over the image at the static picTailorPath.
 * initView starts a load task and sets up a horizontal ratio list, and initData fills that list,
 * so it needs initView's list and adapter to exist first. Picking a ratio highlights it and resets
 * the crop rectangle from the touch view's bitmap rectangle. The done button shows a progress
 * dialog and starts a save task, which exchanges its bitmap through the static result getter and
 * setter.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.imgedit.model.RatioItem;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PicTailorAdapter;
import flc.ast.databinding.ActivityPicTailorBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PicTailorActivity extends BaseAc<ActivityPicTailorBinding> {

    public static String picTailorPath;

    private PicTailorAdapter mPicTailorAdapter;
    /**
     * Holds ten ratio entries, in the same order as the string array they take their labels from.
     */
    private List<RatioItem> mRatioItemList;
    private Bitmap mResultBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_tailor;
    }

    @Override
    public void initData() {
        getTailorData();
    }

    @Override
    public void initView() {
        mRatioItemList = new ArrayList<>();
        RxUtil.create(new PicTailorLoadTask(this));

        mDataBinding.includeTop.tvTitle.setText(getString(R.string.pic_tailor));
        mDataBinding.includeTop.ivTitleRight.setImageDrawable(getDrawable(R.drawable.ic_tailor_done));
        mDataBinding.includeTop.ivTitleBack.setOnClickListener(this);
        mDataBinding.includeTop.ivTitleRight.setOnClickListener(this);

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPicTailorAdapter = new PicTailorAdapter();
        mDataBinding.recyclerView.setAdapter(mPicTailorAdapter);
        mPicTailorAdapter.setOnItemClickListener(this);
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
        switch (v.getId()) {
            case R.id.ivTitleRight:
                showDialog(getString(R.string.save_ing));
                RxUtil.create(new PicTailorSaveTask(this));
                break;
        }
    }

    private void getTailorData() {
        // The array needs at least ten entries because indexes 0 to 9 are read; a shorter one
        // throws ArrayIndexOutOfBoundsException.
        String[] ratioStr = getResources().getStringArray(R.array.ratioStrArr);
        // The first entry uses -1.0f rather than a quotient like the others.
        mRatioItemList.add(new RatioItem(ratioStr[0], -1.0f, R.drawable.bt_tailor_normal_select));
        // Each later value is the first number over the second in its drawable's name: 1to2 gives
        // 0.5f, 2to3 gives 0.6666667f and 4to3 gives 1.3333334f.
        mRatioItemList.add(new RatioItem(ratioStr[1], 1.0f, R.drawable.bt_tailor_1to1_select));
        mRatioItemList.add(new RatioItem(ratioStr[2], 0.5f, R.drawable.bt_tailor_1to2_select));
        mRatioItemList.add(new RatioItem(ratioStr[3], 0.33333334f, R.drawable.bt_tailor_1to3_select));
        mRatioItemList.add(new RatioItem(ratioStr[4], 0.6666667f, R.drawable.bt_tailor_2to3_select));
        mRatioItemList.add(new RatioItem(ratioStr[5], 0.75f, R.drawable.bt_tailor_3to4_select));
        mRatioItemList.add(new RatioItem(ratioStr[6], 2.0f, R.drawable.bt_tailor_2to1_select));
        mRatioItemList.add(new RatioItem(ratioStr[7], 3.0f, R.drawable.bt_tailor_3to1_select));
        mRatioItemList.add(new RatioItem(ratioStr[8], 1.5f, R.drawable.bt_tailor_3to2_select));
        mRatioItemList.add(new RatioItem(ratioStr[9], 1.3333334f, R.drawable.bt_tailor_4to3_select));
        // Marks the first entry, the -1.0f one, as selected before the list is shown.
        mPicTailorAdapter.selectedPos = 0;
        mPicTailorAdapter.setList(mRatioItemList);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        RatioItem ratioItem = mPicTailorAdapter.getItem(position);
        mPicTailorAdapter.selectedPos = position;
        mPicTailorAdapter.notifyDataSetChanged();
        // The new crop rectangle comes from imageViewTouch's bitmap rectangle at the moment of the
        // tap, combined with the chosen ratio.
        mDataBinding.cropImageView.setRatioCropRect(mDataBinding.imageViewTouch.getBitmapRect(), ratioItem.getRatio());
    }

    /**
     * Static accessors let the save task read and write the private result bitmap.
     */
    public static Bitmap getResultBitmap(PicTailorActivity activity) {
        return activity.mResultBitmap;
    }

    public static void setResultBitmap(PicTailorActivity activity, Bitmap bitmap) {
        activity.mResultBitmap = bitmap;
    }
}

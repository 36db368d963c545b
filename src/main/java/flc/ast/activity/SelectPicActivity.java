/*
 * A loading dialog is shown and SelectPicLoadCallback is started through RxUtil to fill the grid.
 * getAdapter exposes the private adapter to outside code. A tap either toggles the picture in the
 * puzzle selection or hands its path to the next screen, through that screen's static field, and
 * closes the picker. The adapter's selectedPaths is both what the grid shows as selected and what
 * the puzzle receives.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.SelectPicAdapter;
import flc.ast.databinding.ActivitySelectPicBinding;

import java.util.ArrayList;

import stark.common.basic.utils.RxUtil;

/**
 * Picture picker: lists the phone's pictures and hands the one tapped to the screen of
 * selectPicType (set by the caller before launch): 1 nine-grid, 3 round corners, 4 and 13
 * stickers, 5 crop, 9 cartoon filter, 11 frame, 12 background; 10 returns it to the caller as
 * the extra "path". Type 2 (puzzle) marks several pictures and opens the puzzle from the top
 * bar's right button.
 */
public class SelectPicActivity extends BaseAc<ActivitySelectPicBinding> {

    /**
     * Static, so it keeps its last value until a caller sets it again; initView and every tap read
     * it.
     */
    public static int selectPicType;

    /**
     * Upper limit of pictures marked for the puzzle.
     */
    private static final int MAX_PUZZLE = 9;
    private SelectPicAdapter mAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_select_pic;
    }

    @Override
    public void initView() {
        mDataBinding.includeTop.tvTitle.setText(R.string.select_pic);
        mDataBinding.includeTop.ivTitleBack.setOnClickListener(this);
        mDataBinding.includeTop.ivTitleRight.setImageResource(R.drawable.ic_select_done);
        // The done button exists only in puzzle mode (type 2).
        mDataBinding.includeTop.ivTitleRight.setVisibility(selectPicType == 2 ? View.VISIBLE : View.GONE);
        mDataBinding.includeTop.ivTitleRight.setOnClickListener(this);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new SelectPicAdapter();
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        showDialog(getString(R.string.loading_image));
        RxUtil.create(new SelectPicLoadCallback(this));
    }

    public static SelectPicAdapter getAdapter(SelectPicActivity activity) {
        return activity.mAdapter;
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivTitleBack) {
            finish();
        } else if (v.getId() == R.id.ivTitleRight) {
            // The puzzle needs at least two pictures; with one marked the user gets a hint and
            // stays on the grid.
            if (mAdapter.selectedPaths.size() < 2) {
                ToastUtils.showShort(R.string.puzzle_pick_hint);
                return;
            }
            // Copies the list, so later changes to the adapter's list do not reach the puzzle; the
            // order of the copy is the order of the taps.
            PicPuzzleActivity.picPuzzleList = new ArrayList<>(mAdapter.selectedPaths);
            startActivity(PicPuzzleActivity.class);
            // Closing the picker means Back from the puzzle does not return here.
            finish();
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        String path = mAdapter.getItem(position).getPath();
        if (selectPicType == 2) {
            // remove returns true when the picture was already marked, so tapping it again unmarks
            // it. Otherwise it is added only while fewer than nine are marked; a tenth tap shows
            // the hint instead.
            if (!mAdapter.selectedPaths.remove(path)) {
                if (mAdapter.selectedPaths.size() >= MAX_PUZZLE) {
                    ToastUtils.showShort(R.string.puzzle_pick_hint);
                    return;
                }
                mAdapter.selectedPaths.add(path);
            }
            // Redraws only the tapped cell, so its selected state is updated.
            mAdapter.notifyItemChanged(position);
            return;
        }
        // A type not listed here falls through to finish() without opening a screen or setting a
        // result.
        switch (selectPicType) {
            case 1:
                PicNineGridActivity.picNineGridPath = path;
                startActivity(PicNineGridActivity.class);
                break;
            case 3:
                PicRoundActivity.picRoundPath = path;
                startActivity(PicRoundActivity.class);
                break;
            case 4:
            case 13:
                PicStickerActivity.picStickerPath = path;
                startActivity(PicStickerActivity.class);
                break;
            case 5:
                PicTailorActivity.picTailorPath = path;
                startActivity(PicTailorActivity.class);
                break;
            case 9:
                CartoonPicActivity.sPhotoPath = path;
                startActivity(CartoonPicActivity.class);
                break;
            case 10:
                setResult(RESULT_OK, new Intent().putExtra("path", path));
                break;
            case 11:
                CartoonFrameActivity.sPhotoPath = path;
                startActivity(CartoonFrameActivity.class);
                break;
            case 12:
                CartoonBackgroundActivity.sPhotoPath = path;
                startActivity(CartoonBackgroundActivity.class);
                break;
        }
        finish();
    }
}

/*
 * Builds a collage from the image paths in the static picPuzzleList, which must be set before
 * launch. initView gives the puzzle view a starting layout sized to the path count and starts a
 * load task that fills mBmpList through getBmpList and getScaleBitmapFor. The horizontal list then
 * offers each layout PuzzleUtils has for that count, and picking one rebuilds the puzzle view with
 * the same bitmaps. The done button clears the view's handling state, redraws it and starts a save
 * task behind a progress dialog.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.jigsaw.puzzle.PuzzleUtils;
import com.valtaza.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.valtaza.jigsaw.puzzle.template.straight.NumberStraightLayout;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PicPuzzleAdapter;
import flc.ast.databinding.ActivityPicPuzzleBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.RxUtil;

public class PicPuzzleActivity extends BaseAc<ActivityPicPuzzleBinding> {

    /**
     * Its size sets the piece count for every layout requested here, so a null list throws as soon
     * as initView runs.
     */
    public static List<String> picPuzzleList;

    private List<Bitmap> mBmpList;
    private PicPuzzleAdapter mStyleAdapter;
    /**
     * Index of the highlighted style, starting at 0 and copied into the adapter's selectedPos on
     * each pick.
     */
    private int tmpStylePos;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_puzzle;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        tmpStylePos = 0;

        mBmpList = new ArrayList<>();
        // Runs before the adapter exists, so the default layout and the image loading begin first.
        getPuzzleViewStyleImage();

        mDataBinding.includeTop.tvTitle.setText(getString(R.string.pic_puzzle));
        mDataBinding.includeTop.ivTitleRight.setImageDrawable(getDrawable(R.drawable.ic_tailor_done));
        mDataBinding.includeTop.ivTitleBack.setOnClickListener(this);
        mDataBinding.includeTop.ivTitleRight.setOnClickListener(this);

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mStyleAdapter = new PicPuzzleAdapter();
        mDataBinding.recyclerView.setAdapter(mStyleAdapter);
        mStyleAdapter.selectedPos = tmpStylePos;
        // The entry at selectedPos 0, set just above, is shown as chosen when the list first
        // appears.
        mStyleAdapter.setList(PuzzleUtils.getPuzzleLayouts(picPuzzleList.size()));
        mStyleAdapter.setOnItemClickListener(this);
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
                // This runs before the task is created, so the view has already cleared its
                // handling state when the save task starts.
                mDataBinding.puzzleView.clearHandling();
                mDataBinding.puzzleView.invalidate();
                RxUtil.create(new PicPuzzleSaveTask(this));
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
        // An item that is neither a slant nor a straight layout keeps type 0 and theme 0.
        int type = 0;
        int theme = 0;
        // Slant layouts map to type 0 and straight layouts to type 1. For example, a straight
        // layout with theme 3 and four pictures asks for getPuzzleLayout(1, 4, 3).
        if (mStyleAdapter.getItem(pos) instanceof NumberSlantLayout) {
            NumberSlantLayout slantLayout = (NumberSlantLayout) mStyleAdapter.getItem(pos);
            theme = slantLayout.getTheme();
        } else if (mStyleAdapter.getItem(pos) instanceof NumberStraightLayout) {
            NumberStraightLayout straightLayout = (NumberStraightLayout) mStyleAdapter.getItem(pos);
            theme = straightLayout.getTheme();
            type = 1;
        }
        mDataBinding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(type, picPuzzleList.size(), theme));
        // Adds whatever mBmpList holds at the moment of the tap, so if loading is still running,
        // only the bitmaps loaded so far are placed.
        mDataBinding.puzzleView.addPieces(mBmpList);
        tmpStylePos = pos;
        mStyleAdapter.selectedPos = tmpStylePos;
        // A full refresh, so both the previously selected item and the new one redraw.
        mStyleAdapter.notifyDataSetChanged();
    }

    private void getPuzzleViewStyleImage() {
        // More than three pictures start in mode 1 and three or fewer in mode 0, both with theme
        // 0; five paths, for example, give getPuzzleLayout(1, 5, 0).
        int mode = picPuzzleList.size() > 3 ? 1 : 0;
        mDataBinding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(mode, picPuzzleList.size(), 0));

        showDialog(getString(R.string.loading_image));
        RxUtil.create(new PicPuzzleLoadTask(this));
    }

    public static List<Bitmap> getBmpList(PicPuzzleActivity activity) {
        return activity.mBmpList;
    }

    /**
     * Static bridge that lets the load task call the private scaler on this activity.
     */
    public static Bitmap getScaleBitmapFor(PicPuzzleActivity activity, String path, int w, int h) {
        return activity.getScaleBitmap(path, w, h);
    }

    private Bitmap getScaleBitmap(String path, int w, int h) {
        Bitmap bmp;
        try {
            // get() waits on the Glide future until the w by h bitmap is ready, so callers have to
            // run this off the main thread.
            bmp = Glide.with(this)
                .asBitmap()
                .load(path)
                .submit(w, h)
                .get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            // If Glide fails, it decodes the file directly and scales it to the same w by h; a file
            // that can't be decoded gives null.
            Bitmap decoded = BitmapFactory.decodeFile(path);
            bmp = decoded == null ? null : Bitmap.createScaledBitmap(decoded, w, h, true);
        }
        return bmp;
    }
}

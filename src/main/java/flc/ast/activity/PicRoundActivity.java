/*
 * Editing screen for the image at the static picRoundPath, which must be set before launch.
 * initView passes the root layout to getStartEvent1, starts a PicRoundLoadTask with this activity
 * and routes seek bar changes to a SeekBarDispatcher. The done button shows a progress dialog and
 * starts a PicRoundSaveTask, again with this activity.
 */
package flc.ast.activity;

import android.view.View;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPicRoundBinding;

import stark.common.basic.utils.RxUtil;

public class PicRoundActivity extends BaseAc<ActivityPicRoundBinding> {

    public static String picRoundPath;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_round;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rootLayout);

        RxUtil.create(new PicRoundLoadTask(this));

        mDataBinding.includeTop.tvTitle.setText(getString(R.string.pic_round));
        mDataBinding.includeTop.ivTitleRight.setImageDrawable(getDrawable(R.drawable.ic_tailor_done));
        mDataBinding.includeTop.ivTitleBack.setOnClickListener(this);
        mDataBinding.includeTop.ivTitleRight.setOnClickListener(this);
        // Seek bar events go to a dispatcher built from this activity and the constant 2, not to a
        // listener in this class.
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBarDispatcher(this, 2));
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
            // The dialog is shown before the save task is created; nothing in this method
            // dismisses it.
            case R.id.ivTitleRight:
                showDialog(getString(R.string.save_ing));
                RxUtil.create(new PicRoundSaveTask(this));
                break;
        }
    }
}

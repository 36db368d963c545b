/*
 * Routes every tap of the tool tab through onClickCallback by view id: the calculator and the QR
 * maker open at once from either their icon or their title, the switch flips mFontType and its
 * selected look, and the word and picture entries open only from permission callbacks. mFontType
 * is the fragment's only state.
 */
package flc.ast.fragment;

import android.Manifest;
import android.view.View;

import flc.ast.R;
import flc.ast.activity.CalculatorActivity;
import flc.ast.activity.CreateCodeActivity;
import flc.ast.databinding.FragmentToolBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.constant.ThemeMode;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Tab page of tools: the calculator, the QR code maker (encrypt), the shoot screen (word, with the
 * font flag that the switch sets) and picture selection (arrays). The last two ask for
 * permissions first and open their screen from the grant callback.
 */
public class ToolFragment extends BaseNoModelFragment<FragmentToolBinding> {

    /**
     * Starts false; each switch tap inverts it and marks rlSwitch selected to match.
     */
    private boolean mFontType;

    @Override
    public int onCreate() {
        return R.layout.fragment_tool;
    }

    @Override
    public void initView() {
        mDataBinding.ivCalculator.setOnClickListener(this);
        mDataBinding.tvToolCalTitle.setOnClickListener(this);
        mDataBinding.ivEncrypt.setOnClickListener(this);
        mDataBinding.tvToolEncryptTitle.setOnClickListener(this);
        mDataBinding.tvToolWordTitle.setOnClickListener(this);
        mDataBinding.ivArrays.setOnClickListener(this);
        mDataBinding.rlSwitch.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getPageType() {
        return 4;
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivCalculator || id == R.id.tvToolCalTitle) {
            CalculatorActivity.start(mContext, ThemeMode.LIGHT);
        } else if (id == R.id.ivEncrypt || id == R.id.tvToolEncryptTitle) {
            startActivity(CreateCodeActivity.class);
        } else if (id == R.id.rlSwitch) {
            mFontType = !mFontType;
            view.setSelected(mFontType);
        } else if (id == R.id.tvToolWordTitle) {
            // The current mFontType is copied into the callback when the request is made, so
            // toggling the switch while the permission prompt is up does not change what the shoot
            // screen gets.
            StkPermissionHelper.permission(Manifest.permission.CAMERA)
                    .reqPermissionDesc("需要相机权限，用于拍照识别文字")
                    .callback(new ShootPermissionCallback(this, mFontType))
                    .request();
        } else if (id == R.id.ivArrays) {
            // The permission here is a custom name string passed to StkPermissionHelper; the
            // callback gets this fragment and kind 1.
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc("需要存储权限，用于访问相册")
                    .callback(new ToolPicPermissionCallback(this, 1))
                    .request();
        }
    }
}

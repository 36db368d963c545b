/*
 * Shows four cartoon effect entries and a take-photo entry, and sends each tap through a runtime
 * permission request whose callback starts the next screen. An effect tap asks only for the media
 * permission and passes a numeric type on to CartoonPicPermissionCallback. The photo tap also asks
 * for the camera and uses CartoonCameraPermissionCallback. initView must register the click
 * listeners before onClickCallback can receive any tap.
 */
package flc.ast.fragment;

import android.Manifest;
import android.view.View;

import flc.ast.R;
import flc.ast.databinding.FragmentCartoonBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class CartoonFragment extends BaseNoModelFragment<FragmentCartoonBinding> {

    public CartoonFragment() {
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_cartoon;
    }

    @Override
    public void initView() {
        // The container view is handed to the event statistics proxy once, while the view is set
        // up.
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.container);
        mDataBinding.ivCartoon3.setOnClickListener(this);
        mDataBinding.ivCartoon1.setOnClickListener(this);
        mDataBinding.flTakePhoto.setOnClickListener(this);
        mDataBinding.ivCartoon4.setOnClickListener(this);
        mDataBinding.ivCartoon2.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivCartoon1:
                // The type codes do not follow card order: ivCartoon1 gives 9, ivCartoon2 gives
                // 13, ivCartoon3 gives 12 and ivCartoon4 gives 11.
                jumpActivity(9);
                break;
            case R.id.ivCartoon2:
                jumpActivity(13);
                break;
            case R.id.ivCartoon3:
                jumpActivity(12);
                break;
            case R.id.ivCartoon4:
                jumpActivity(11);
                break;
            case R.id.flTakePhoto:
                // Each tap builds a new callback that holds this fragment, and the same prompt
                // text is shown for both permissions.
                StkPermissionHelper.permission(
                        Manifest.permission.CAMERA,
                        "stark.permission.ACCESS_IMAGE_VIDEO"
                ).reqPermissionDesc("需要相机权限，用于拍照，需要存储权限，用于保存照片").callback(new CartoonCameraPermissionCallback(this)).request();
                break;
        }
    }

    // The type tells SelectPicActivity which effect to apply to the chosen picture.
    private void jumpActivity(int type) {
        StkPermissionHelper.permission(
                "stark.permission.ACCESS_IMAGE_VIDEO"
        ).reqPermissionDesc("需要存储权限，用于访问相册").callback(new CartoonPicPermissionCallback(this, type)).request();
    }
}

/*
 * Lets the user crop a captured bitmap and send the region for text recognition. The image arrives
 * through the static tmpBitmap, which this screen recycles when it is destroyed. A click on ivOcr
 * maps the on-screen crop rectangle to bitmap pixels. When sFontType is true, it checks
 * connectivity and reuses the last result if the image region is unchanged. Otherwise it clips the
 * bitmap, starts the scan animation and runs an OCR task whose callback receives the text. Text
 * goes to ProofreadActivity, and a RESULT_OK from there closes this screen too.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;
import com.valtaza.imgocr.api.ImgOcrApi;
import com.valtaza.imgocr.api.ImgOcrTask;

import app.tasks.TaskRunnable;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityShootResultBinding;
import ocr.ImgOcrEntry;
import support.TaskDispatcher;

import stark.common.basic.utils.AssertUtil;
import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.ViewUtil;

public class ShootResultActivity extends BaseAc<ActivityShootResultBinding> {

    /**
     * Static handoff filled before this screen starts. onDestroy recycles it and sets it to null,
     * so each launch needs a fresh bitmap.
     */
    public static Bitmap tmpBitmap;
    /**
     * Crop from the last request. Together with mPrevCropRect and mPrevOcrRetContent, it forms a
     * one-entry result cache.
     */
    private Bitmap mPrevCropBitmap;

    private RectF mPrevCropRect;
    private String mPrevOcrRetContent;
    public static boolean sFontType;
    @Override
    public int onCreate() {
        return R.layout.activity_shoot_result;
    }

    /**
     * Installs a new ImgOcrApi as the shared ImgOcrEntry.ocrService, which the click handler
     * asserts is non-null before using it.
     */
    @Override
    public void initData() {
        String appId = "YOUR_APP_KEY";
        String appKey = "YOUR_APP_SECRET";
        AssertUtil.assertForEmpty(appId, "The param appKey can not be empty.");
        AssertUtil.assertForEmpty(appKey, "The param appSecret can not be empty.");
        TaskDispatcher dispatcher = new TaskDispatcher(21);
        ImgOcrEntry.ocrService = new ImgOcrApi(dispatcher);
    }

    @Override
    public void initView() {
        mDataBinding.secondImage.setImageBitmap(tmpBitmap);
        // Posted to cropScanView's message queue rather than run at once, so it runs after
        // initView returns.
        mDataBinding.cropScanView.post(new TaskRunnable(this, 20));

        mDataBinding.topInclude.ivTitleBack.setOnClickListener(this);
        mDataBinding.topInclude.tvTitle.setText(R.string.result);
        mDataBinding.topInclude.ivTitleRight.setVisibility(View.GONE);
        mDataBinding.firstImage.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any RESULT_OK, whatever the request code, goes back through onBackPressed, which still
        // refuses while a scan runs.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored with a toast while the scan animation is running.
        if (mDataBinding.cropScanView.isScaning()) {
            Toast.makeText(mContext, getString(R.string.ocr_info), Toast.LENGTH_SHORT).show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivOcr) {//处理
            if (!sFontType) {
                if (tmpBitmap == null) {
                    return;
                }
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                RectF cropRect = mDataBinding.cropScanView.getCropRectForImg();
                // 同样的图片，同样的裁剪区域，直接返回结果，不再去后台处理
                if (mPrevCropRect != null && mPrevCropRect.equals(cropRect) && mPrevCropBitmap != null && !TextUtils.isEmpty(mPrevOcrRetContent)) {
                    goImgOcrRet(mPrevOcrRetContent);
                    return;
                }
                mPrevCropRect = cropRect;
                // The old crop is recycled unless it is the same object as tmpBitmap, which must
                // stay usable.
                if (mPrevCropBitmap != tmpBitmap) {
                    BitmapUtil.recycle(mPrevCropBitmap);
                }
                mPrevCropBitmap = null;
                mPrevOcrRetContent = null;

                int origBitmapW = tmpBitmap.getWidth();
                int origBitmapH = tmpBitmap.getHeight();
                Point point = ViewUtil.getImgSize(mDataBinding.secondImage);
                RectF cropRectForImg = ViewUtil.getRealRect(point.x, point.y, origBitmapW, origBitmapH, cropRect);
                BitmapUtil.adjustCropRect(tmpBitmap, cropRectForImg);
                // The casts truncate fractional coordinates. For example, a left edge of 10.7
                // becomes 10.
                int cropX0 = (int) cropRectForImg.left;
                int cropY0 = (int) cropRectForImg.top;
                int cropW = (int) cropRectForImg.width();
                int cropH = (int) cropRectForImg.height();
                ImageUtils.clip(tmpBitmap, cropX0, cropY0, cropW, cropH, false);
            }else {

                ConnectivityManager connectivityManager = (ConnectivityManager) Utils.getApp()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo;
                // A missing ConnectivityManager is treated the same as having no network.
                if (connectivityManager == null) {
                    networkInfo = null;
                } else {
                    networkInfo = connectivityManager.getActiveNetworkInfo();
                }
                // With no active, connected network, a toast is shown and nothing is sent.
                if (networkInfo == null || !networkInfo.isConnected()) {
                    Toast.makeText(mContext, "请先链接网络", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (tmpBitmap == null) {
                    return;
                }
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                RectF cropRect = mDataBinding.cropScanView.getCropRectForImg();
                // A cache hit needs an equal rectangle, a kept crop and non-empty text. Empty text
                // forces a new request.
                if (mPrevCropRect != null && mPrevCropRect.equals(cropRect) && mPrevCropBitmap != null && !TextUtils.isEmpty(mPrevOcrRetContent)) {
                    goImgOcrRet(mPrevOcrRetContent);
                    return;
                }
                // The cache is reset before the new request, so a request that fails leaves
                // nothing to reuse.
                mPrevCropRect = cropRect;
                if (mPrevCropBitmap != tmpBitmap) {
                    BitmapUtil.recycle(mPrevCropBitmap);
                }
                mPrevCropBitmap = null;
                mPrevOcrRetContent = null;

                int origBitmapW = tmpBitmap.getWidth();
                int origBitmapH = tmpBitmap.getHeight();
                Point point = ViewUtil.getImgSize(mDataBinding.secondImage);
                RectF cropRectForImg = ViewUtil.getRealRect(point.x, point.y, origBitmapW, origBitmapH, cropRect);
                BitmapUtil.adjustCropRect(tmpBitmap, cropRectForImg);
                int cropX0 = (int) cropRectForImg.left;
                int cropY0 = (int) cropRectForImg.top;
                int cropW = (int) cropRectForImg.width();
                int cropH = (int) cropRectForImg.height();
                Bitmap bitmap = ImageUtils.clip(tmpBitmap, cropX0, cropY0, cropW, cropH, false);
                // The crop is kept so that text stored later through setPrevOcrRetContent pairs
                // with it for the cache check.
                mPrevCropBitmap = bitmap;
                // If clipping returns null, no scan starts and the button stays enabled.
                if (mPrevCropBitmap != null) {
                    mDataBinding.cropScanView.startScan();
                    // The OCR button stays disabled while the request is pending.
                    mDataBinding.firstImage.setEnabled(false);
                    // The API is read from the shared ImgOcrEntry.ocrService set in initData. The
                    // assert stops here if it was never set.
                    AssertUtil.assertForNull(ImgOcrEntry.ocrService, "You have to call ImgOcrEntry.init method first.");
                    ImgOcrApi ocrApi = ImgOcrEntry.ocrService;

                    ShootOcrCallback callback = new ShootOcrCallback(this);
                    // Runs the OCR task through RxUtil; results arrive in ShootOcrCallback.
                    RxUtil.create(null, new ImgOcrTask(ocrApi, bitmap, null, callback));
                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivTitleBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * ProofreadActivity reads the text from its static proofreadContent. Its result for request
     * 200 is handled in onActivityResult.
     */
    private void goImgOcrRet(String ocrRet) {
        ProofreadActivity.proofreadContent = ocrRet;
        startActivityForResult(new Intent(mContext, ProofreadActivity.class), 200);
    }

    /**
     * These static accessors let outside callbacks read and update the cache and open proofreading
     * for a given instance.
     */
    public static void setPrevOcrRetContent(ShootResultActivity activity, String content) {
        activity.mPrevOcrRetContent = content;
    }

    public static String getPrevOcrRetContent(ShootResultActivity activity) {
        return activity.mPrevOcrRetContent;
    }

    public static void startProofread(ShootResultActivity activity, String content) {
        activity.goImgOcrRet(content);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // tmpBitmap is static, so recycling it here also invalidates it for any other holder of
        // the reference.
        BitmapUtil.recycle(tmpBitmap);
        tmpBitmap = null;
        BitmapUtil.recycle(mPrevCropBitmap);
        mPrevCropBitmap = null;
    }
}

/*
 * Turns typed text into a 500 × 500 black and white QR code image and opens the result screen with
 * it. Empty text is refused with a toast. Otherwise encoding and pixel filling run on a new
 * thread, and the result returns to the main thread with runOnUiThread. The bitmap goes to
 * CodeResultActivity through its static field, which is set before the activity starts so its
 * initData can read it.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityCreateCodeBinding;
import helper.CodeHelper;

import java.util.HashMap;
import java.util.Map;

public class CreateCodeActivity extends BaseAc<ActivityCreateCodeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_create_code;
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.relativeLayout);
        mDataBinding.includeTop.tvTitle.setText(getString(R.string.create_code));
        mDataBinding.imageView.setOnClickListener(this);
        mDataBinding.includeTop.ivTitleRight.setOnClickListener(this);
        mDataBinding.includeTop.ivTitleBack.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivTitleBack) {
            finish();
        } else if (id == R.id.makeCodeTextView) {
            createQRCode();
        } else {
            super.onClick(v);
        }
    }

    private void createQRCode() {
        String content = mDataBinding.editText.getText().toString();
        // With empty text no thread is started.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请先输入要生成的内容");
        } else {
            // A plain thread keeps encoding and the 250,000-pixel loop off the main thread.
            new Thread(() -> buildQRBitmap(content)).start();
        }
    }

    private void startResultActivity(Bitmap bitmap) {
        // Must be set before startActivity, because the result screen reads it when it loads.
        CodeResultActivity.bitmap = bitmap;
        startActivity(new Intent(this, CodeResultActivity.class));
    }

    private void buildQRBitmap(String content) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 keeps non-ASCII text intact. Level H is the highest QR error correction level, and
        // margin 1 keeps a one-module quiet border.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        Bitmap bitmap = null;
        try {
            BitMatrix byteMatrix = CodeHelper.encode(content, hints);
            // Row-major buffer: pixel (x, y) lives at y * 500 + x, so x = 3, y = 2 is index 1003.
            int[] pixelArray = new int[500 * 500];
            for (int y = 0; y < 500; y++) {
                for (int x = 0; x < 500; x++) {
                    // Set matrix cells become black pixels and all others white.
                    if (byteMatrix.get(x, y))
                        pixelArray[y * 500 + x] = Color.BLACK;
                    else
                        pixelArray[y * 500 + x] = Color.WHITE;
                }
            }
            bitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
            // A stride of 500 equals the row width, so each 500-entry run of the array fills one
            // bitmap row.
            bitmap.setPixels(pixelArray, 0, 500, 0, 0, 500, 500);

        } catch (WriterException e) {
            // Only the message is logged; bitmap stays null and is handled below.
            CodeHelper.logError(e.getMessage());
        }
        // If encoding failed, bitmap is still null: the user is told and no result screen opens.
        final Bitmap resultBitmap = bitmap;
        // Toasts and starting an activity have to happen on the main thread.
        runOnUiThread(() -> {
            if (resultBitmap == null) {
                ToastUtils.showShort("生成失败，请换一段内容");
                return;
            }
            startResultActivity(resultBitmap);
        });
    }
}

package com.valtaza.imgocr.api;

import android.graphics.Bitmap;

import com.valtaza.imgocr.api.bean.OcrRetBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;

/**
 * Stand-in for the OCR module's recognition task (com.valtaza.imgocr, not to be had): sends the
 * bitmap to the service in the background and hands the lines, or why there are none, to the
 * callback on the main thread.
 */
public class ImgOcrTask implements RxUtil.Callback<Object[]> {
    private final ImgOcrApi mApi;
    private final Bitmap mBitmap;
    private final String mLanguage;
    private final OcrRetCallback mCallback;

    public ImgOcrTask(ImgOcrApi api, Bitmap bitmap, String language, OcrRetCallback callback) {
        mApi = api;
        mBitmap = bitmap;
        mLanguage = language;
        mCallback = callback;
    }

    @Override
    public void doBackground(ObservableEmitter<Object[]> emitter) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        try {
            OcrRetBean ret = mApi.recognize(png.toByteArray(), mLanguage);
            List<OcrRetBean.Word> words = ret == null ? null : ret.words_result;
            emitter.onNext(words == null || words.isEmpty() ? new Object[]{"未识别到文字", null} : new Object[]{null, words});
        } catch (IOException e) {
            emitter.onNext(new Object[]{"识别失败，请检查网络", null});
        }
    }

    @Override
    public void accept(Object[] ret) {
        mCallback.onResult((String) ret[0], (List) ret[1]);
    }
}

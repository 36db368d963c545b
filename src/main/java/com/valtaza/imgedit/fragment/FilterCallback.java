/*
 * Runs one filter, chosen by an integer type, on a copy of the main image and shows the outcome as
 * a preview. doBackground either runs nativeMosaic or loads the copy into PhotoProcessing's native
 * buffer, applies the chosen effect and reads the pixels back. accept swaps the preview bitmap
 * held by FilterFragment and puts it in the image view; the main bitmap itself is not replaced
 * here.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;

import com.valtaza.imgedit.fliter.PhotoProcessing;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class FilterCallback implements RxUtil.Callback {
    public final int filterType;
    public final FilterFragment fragment;

    public FilterCallback(FilterFragment filterFragment, int filterType) {
        this.fragment = filterFragment;
        this.filterType = filterType;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        FilterFragment filterFragment = this.fragment;
        filterFragment.dismissDialog();
        if (bitmap == null) {
            return;
        }
        Bitmap oldBitmap = filterFragment.mFilterBitmap;
        // The identity test keeps the main bitmap from being recycled when it is also the current
        // preview.
        if (oldBitmap != null && !oldBitmap.isRecycled() && filterFragment.mFilterBitmap != filterFragment.mImgEditActivity.getMainBit()) {
            filterFragment.mFilterBitmap.recycle();
        }
        filterFragment.mFilterBitmap = bitmap;
        filterFragment.mImgEditActivity.mImgView.setImageBitmap(bitmap);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // copy yields a mutable ARGB_8888 bitmap, so reading pixels and running the native filters
        // never touch the main bitmap's own pixels.
        Bitmap createBitmap = Bitmap.createBitmap(this.fragment.mImgEditActivity.getMainBit().copy(Bitmap.Config.ARGB_8888, true));
        // Reading the static field makes sure PhotoProcessing is initialised before its native calls
        int initFlag = PhotoProcessing.initFlag;
        // Type 12 goes through nativeMosaic into a fresh bitmap of the same size. Every other type
        // goes through the native row buffer. Either way the filtered bitmap is the one emitted.
        Bitmap resultBitmap = createBitmap;
        if (filterType == 12) {
            if (createBitmap != null) {
                resultBitmap = Bitmap.createBitmap(createBitmap.getWidth(), createBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                PhotoProcessing.nativeMosaic(createBitmap, resultBitmap, 32);
            }
        } else {
            if (createBitmap != null) {
                int width = createBitmap.getWidth();
                int height = createBitmap.getHeight();
                // The native buffer is sized first, then rows are pushed one at a time through a
                // single width-long array, so a 640x480 image takes 480 calls of 640 ints each.
                PhotoProcessing.nativeInitBitmap(width, height);
                int[] row = new int[width];
                for (int y = 0; y < height; y++) {
                    createBitmap.getPixels(row, 0, width, 0, y, width, 1);
                    PhotoProcessing.nativeSetBitmapRow(y, row);
                }
            }
            // Types 1 and 4 both run XPro, and any unlisted type, such as 0 or 13, applies no
            // effect but still sends the pixels through the native round trip.
            switch (filterType) {
                case 1:
                case 4:
                    PhotoProcessing.nativeApplyXPro();
                    break;
                case 2:
                    PhotoProcessing.nativeApplyAnsel();
                    break;
                case 3:
                    PhotoProcessing.nativeApplyTestino();
                    break;
                case 5:
                    PhotoProcessing.nativeApplyRetro();
                    break;
                case 6:
                    PhotoProcessing.nativeApplyBW();
                    break;
                case 7:
                    PhotoProcessing.nativeApplySepia();
                    break;
                case 8:
                    PhotoProcessing.nativeApplyCyano();
                    break;
                case 9:
                    PhotoProcessing.nativeApplyGeorgia();
                    break;
                case 10:
                    PhotoProcessing.nativeApplySahara();
                    break;
                case 11:
                    PhotoProcessing.nativeApplyHDR();
                    break;
                default:
                    break;
            }
            // The size is read back from native code, so the code allows for a buffer whose size
            // differs from the input.
            int nativeGetBitmapWidth = PhotoProcessing.nativeGetBitmapWidth();
            int nativeGetBitmapHeight = PhotoProcessing.nativeGetBitmapHeight();
            // Pixels go back into createBitmap only when it is mutable and both sizes match;
            // otherwise it is recycled and a bitmap of the native size is made with its config, or
            // ARGB_8888 when there was no input.
            if (createBitmap != null && nativeGetBitmapWidth == createBitmap.getWidth() && nativeGetBitmapHeight == createBitmap.getHeight() && createBitmap.isMutable()) {
                resultBitmap = createBitmap;
            } else {
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                if (createBitmap != null) {
                    config = createBitmap.getConfig();
                    createBitmap.recycle();
                }
                resultBitmap = Bitmap.createBitmap(nativeGetBitmapWidth, nativeGetBitmapHeight, config);
            }
            int[] resultRow = new int[nativeGetBitmapWidth];
            for (int y = 0; y < nativeGetBitmapHeight; y++) {
                PhotoProcessing.nativeGetBitmapRow(y, resultRow);
                resultBitmap.setPixels(resultRow, 0, nativeGetBitmapWidth, 0, y, nativeGetBitmapWidth, 1);
            }
            // The native buffer is released only after every row has been read back, so it must
            // stay alive through the loop above.
            PhotoProcessing.nativeDeleteBitmap();
        }
        observableEmitter.onNext(resultBitmap);
    }
}

/*
 * Loads the image at imagePath through Glide and hands it to MosaicFragment's paint view as its
 * mosaic bitmap. doBackground blocks on the Glide request and emits the bitmap, or null when
 * loading fails or is interrupted; accept passes on only a non-null bitmap.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.RxUtil;

public final class MosaicLoadCallback implements RxUtil.Callback {
    public final MosaicFragment fragment;
    public final String imagePath;

    public MosaicLoadCallback(MosaicFragment mosaicFragment, String imagePath) {
        this.fragment = mosaicFragment;
        this.imagePath = imagePath;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // Unlike the apply callbacks, this one closes no dialog, and a null result leaves the
        // paint view untouched.
        if (bitmap != null) {
            this.fragment.mPaintView.setMosaicBitmap(bitmap);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        Bitmap bitmap;
        try {
            bitmap = Glide.with(this.fragment).asBitmap().load(this.imagePath).submit().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
            bitmap = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
            bitmap = null;
        }
        observableEmitter.onNext(bitmap);
    }
}

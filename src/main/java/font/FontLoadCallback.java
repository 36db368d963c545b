package font;

import android.graphics.Typeface;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Loads the light font (assets fonts/light.ttf) in the background, keeps it in FontCache and sets
 * it on the given views.
 */
public final class FontLoadCallback implements RxUtil.Callback<Typeface> {
    /**
     * Also the key under which the typeface is cached.
     */
    public static final String PATH = "fonts/light.ttf";
    private final TextView[] mViews;

    public FontLoadCallback(TextView[] views) {
        mViews = views;
    }

    @Override
    public void doBackground(ObservableEmitter<Typeface> emitter) {
        Typeface typeface = Typeface.createFromAsset(Utils.getApp().getAssets(), PATH);
        // Cached before emitting, so readers of FontCache find it once views are set.
        FontCache.typefaceMap.put(PATH, typeface);
        // Emits a single value and never completes the stream.
        emitter.onNext(typeface);
    }

    @Override
    public void accept(Typeface typeface) {
        // An empty array just leaves the typeface cached.
        for (TextView view : mViews) {
            view.setTypeface(typeface);
        }
    }
}

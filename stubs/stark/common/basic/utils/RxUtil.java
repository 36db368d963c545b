package stark.common.basic.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Stand-in for the maker's framework (stark.common, not served): work in the background, its result on the main thread.
 * A null result reaches accept too (the callers test for it), carried through RxJava in a one-element array.
 */
public class RxUtil {
    public interface Callback<T> extends Consumer<T> {
        void doBackground(ObservableEmitter<T> emitter);
    }

    @SuppressWarnings("unchecked")
    public static <T> void create(Callback<T> callback) {
        Observable.<Object[]>create(emitter -> callback.doBackground(new NullableEmitter<>(emitter)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(box -> callback.accept((T) box[0]), Throwable::printStackTrace);
    }

    /** The same, for a caller that names no owner to tie the work to. */
    public static <T> void create(Object owner, Callback<T> callback) {
        create(callback);
    }

    private static final class NullableEmitter<T> implements ObservableEmitter<T> {
        private final ObservableEmitter<Object[]> boxes;

        NullableEmitter(ObservableEmitter<Object[]> boxes) {
            this.boxes = boxes;
        }

        @Override public void onNext(T value) { boxes.onNext(new Object[]{value}); }
        @Override public void onError(Throwable error) { boxes.onError(error); }
        @Override public void onComplete() { boxes.onComplete(); }
        @Override public void setDisposable(Disposable d) { boxes.setDisposable(d); }
        @Override public void setCancellable(Cancellable c) { boxes.setCancellable(c); }
        @Override public boolean isDisposed() { return boxes.isDisposed(); }
        @Override public ObservableEmitter<T> serialize() { return new NullableEmitter<>(boxes.serialize()); }
        @Override public boolean tryOnError(Throwable t) { return boxes.tryOnError(t); }
    }
}

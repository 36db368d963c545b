/*
 * Serves as one listener object for several unrelated callback interfaces. Which interface is
 * called fixes what target must be, and for ad click and exposure the kind decides as well. The
 * load callbacks count down a CountDownLatch held in target, and the one-argument constructor
 * creates that latch for every kind except 11. Ad events become SparseArray messages applied to a
 * bridge's mGMAd, and the splash path forwards to another AdDelegate only when ads are allowed.
 * onConfirm deletes a book from HomeFragment's current list, and onResult caches and reports an
 * app switch. Each interface must be paired with a matching target type, or its cast throws
 * ClassCastException.
 */
package flc.ast.fragment;

import app.net.BookActionHandler;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

import event.AdEventHelper;

import flc.ast.R;
import flc.ast.dialog.DeleteListener;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import loader.LoadDoneListener;
import loader.LoadFailedListener;
import loader.LoadSuccessListener;

import app.task.ClickAdBridge;
import app.task.FullVideoAdBridge;
import app.task.InitConfigBridge;
import app.task.MediationAdBridge;
import app.task.ResultDispatcher;

import app.book.model.Book;


import splash.AdDelegate;

import stark.common.apis.stk.AppSwitchApi;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.device.DeviceCheckUtil;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.splash.ADBaseSplashActivity;

// Shared callback: the kind decides which role the target object plays.
public final class SharedCallback implements DeleteListener, NativeADEventListener, UnifiedInterstitialMediaListener,
        GDTAppDialogClickListener, IReqRetCallback, LoadDoneListener, LoadFailedListener,
        LoadSuccessListener, AdDelegate {
    /**
     * Only onADClicked and onADExposed branch on this value, where 1 selects the ClickAdBridge
     * path; the one-argument constructor uses 11 to skip creating the latch.
     */
    public final int kind;
    /**
     * Not final, because the one-argument constructor leaves it null for kind 11.
     */
    public Object target;

    public SharedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreAdError(AdError adError) {
    }

    private final void ignoreVideoError(AdError adError) {
    }

    private final void ignoreStatusChange() {
    }

    private final void ignoreVideoEvent() {
    }

    /**
     * When the latch comes from the one-argument constructor its count is 1, so the first of
     * onLoadDone, onLoadFailed or onSuccess releases the waiting thread and later calls have no
     * effect.
     */
    @Override
    public void onLoadDone() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * A failure releases the waiter just as a success does, so the latch alone does not tell the
     * waiter which outcome happened.
     */
    @Override
    public void onLoadFailed(Exception e) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public boolean canShow() {
        return ((AdDelegate) this.target).canShow();
    }

    @Override
    public void onConfirm() {
        // target must be a BookActionHandler whose owner is a HomeFragment; the adapter item at
        // mCurPos is the book being deleted.
        BookActionHandler bookActionHandler = (BookActionHandler) this.target;
        HomeFragment homeFragment = (HomeFragment) bookActionHandler.mOwner;
        List<Book> bookList = HomeFragment.getBookList(homeFragment);
        for (int i = 0; i < bookList.size(); i++) {
            Book book = bookList.get(i);
            // Every book equal to the selected adapter item is removed, and i steps back so the
            // element shifted into its place is not skipped.
            if (book.equals(HomeFragment.getBookAdapter(homeFragment).getItem(bookActionHandler.mCurPos))) {
                bookList.remove(i);
                i--;
            }
        }
        // The list from getBookList is serialized again and stored under the selected
        // classification's name, and the view is then reloaded from storage.
        SPUtils.getInstance().put(HomeFragment.getClassifyList(homeFragment).get(HomeFragment.getSelectedIndex(homeFragment)).classifyName,
                GsonUtils.toJson(HomeFragment.getBookList(homeFragment)));
        ToastUtils.showShort(R.string.collect_hint);
        HomeFragment.loadClassify(homeFragment, HomeFragment.getSelectedIndex(homeFragment));
    }

    @Override
    public void loadSplashAd(ADBaseSplashActivity activity, FrameLayout flAdContainer, String posId,
                             ResultDispatcher resultDispatcher) {
        AppConfigManager appConfigHelper = AppConfigManager.getInstance();
        // An ad loads only when ads are not disabled for this activity, the global switch is on
        // and the device passes the real-user check; otherwise the main screen opens at once.
        boolean pass = !appConfigHelper.isAdDisabled(activity) && appConfigHelper.isAdSwitchOn() && DeviceCheckUtil.isRealUserDevice();
        if (pass) {
            ((AdDelegate) this.target).loadSplashAd(activity, flAdContainer, posId, resultDispatcher);
        } else {
            resultDispatcher.openMainActivity();
        }
    }

    @Override
    public void onADClicked() {
        switch (this.kind) {
            case 1:
                ((ClickAdBridge) this.target).notifyOnClickAd();
                return;
            default:
                MediationBaseAdBridge mediationBaseAdBridge = (MediationAdBridge) this.target;
                // Nothing is sent when the bridge has no mGMAd.
                if (mediationBaseAdBridge.mGMAd != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    // A click sends event code 1009, an exposure 1008, video completion 1026 and a
                    // video error 1021; the two negative arguments are the same in every call.
                    AdEventHelper.putEvent(1009, sparseArray, -99999987, -99999985, Void.class);
                    mediationBaseAdBridge.mGMAd.apply(sparseArray);
                }
                return;
        }
    }

    @Override
    public void onADError(AdError adError) {
        // Ad errors are ignored for every kind.
        switch (this.kind) {
            default:
        }
    }

    @Override
    public void onADExposed() {
        switch (this.kind) {
            case 1:
                ((ClickAdBridge) this.target).notifyOnShowAd();
                return;
            default:
                MediationBaseAdBridge mediationBaseAdBridge = (MediationAdBridge) this.target;
                if (mediationBaseAdBridge.mGMAd != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    AdEventHelper.putEvent(1008, sparseArray, -99999987, -99999985, Void.class);
                    mediationBaseAdBridge.mGMAd.apply(sparseArray);
                }
                return;
        }
    }

    @Override
    public void onADStatusChanged() {
        switch (this.kind) {
            default:
        }
    }

    @Override
    public void onButtonClick(int button) {
        InitConfigBridge initConfigBridge = (InitConfigBridge) this.target;
        MediationInitConfig initConfig = initConfigBridge.initConfig;
        // The config and its init callback must both be present; otherwise the button press is
        // dropped.
        if (initConfig != null && initConfig.getInitCallback() != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            AdEventHelper.putEvent(8212, sparseArray, -99999987, -99999985, Void.class);
            // The pressed button value is added under key 8095 next to event 8212.
            sparseArray.put(8095, button);
            initConfigBridge.initConfig.getInitCallback().apply(sparseArray);
        }
    }

    @Override
    public void onResult(boolean success, String msg, Object result) {
        // result should be an AppSwitchBean or null: a bean refreshes the cache, and null falls
        // back to the cached JSON.
        AppSwitchBean bean = (AppSwitchBean) result;
        String cacheKey = AppSwitchApi.buildCacheKey("getPaySwitch");
        // Without a cached value the switch counts as on.
        boolean switchOn = true;
        if (bean != null) {
            SPStaticUtils.put(cacheKey, GsonUtils.toJson(bean));
            // Any nonzero value counts as on; for example, a value of 0 gives false and a value of
            // 2 gives true.
            switchOn = bean.value != 0;
        } else {
            String cached = SPStaticUtils.getString(cacheKey);
            if (!TextUtils.isEmpty(cached)) {
                switchOn = GsonUtils.fromJson(cached, AppSwitchBean.class).value != 0;
            }
        }
        IReqRetCallback callback = (IReqRetCallback) this.target;
        if (callback != null) {
            // The switch state is reported as a Boolean in place of the bean, while success and
            // msg pass through unchanged.
            callback.onResult(success, msg, switchOn);
        }
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onVideoComplete() {
        MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoComplete");
        MediationBaseAdBridge mediationBaseAdBridge = (FullVideoAdBridge) this.target;
        if (mediationBaseAdBridge.mGMAd != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            AdEventHelper.putEvent(1026, sparseArray, -99999987, -99999985, Void.class);
            mediationBaseAdBridge.mGMAd.apply(sparseArray);
        }
    }

    @Override
    public void onVideoError(AdError adError) {
        MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoError");
        MediationBaseAdBridge mediationBaseAdBridge = (FullVideoAdBridge) this.target;
        // Both the bridge's mGMAd and the error must be non-null; the error message and code go
        // under keys 8015 and 8014.
        if (mediationBaseAdBridge.mGMAd != null && adError != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            AdEventHelper.putEvent(1021, sparseArray, -99999987, -99999985, Void.class);
            sparseArray.put(8015, adError.getErrorMsg());
            sparseArray.put(8014, adError.getErrorCode());
            mediationBaseAdBridge.mGMAd.apply(sparseArray);
        }
    }

    /**
     * This and the other video lifecycle callbacks below do nothing.
     */
    @Override
    public void onVideoInit() {
    }

    @Override
    public void onVideoLoading() {
    }

    @Override
    public void onVideoPageClose() {
    }

    @Override
    public void onVideoPageOpen() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoReady(long videoDuration) {
    }

    @Override
    public void onVideoStart() {
    }

    /**
     * Builds the latch-backed variant that the load listeners above release.
     */
    public SharedCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 11 leaves target null, so the caller must assign it before any callback that
            // casts it runs.
            case 11:
                return;
            default:
                // Other kinds wait on a latch that the load callbacks release.
                this.target = new CountDownLatch(1);
                return;
        }
    }
}

package splash;

import android.widget.FrameLayout;
import app.task.ResultDispatcher;
import stark.common.core.splash.ADBaseSplashActivity;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public interface AdDelegate {
    boolean canShow();
    void loadSplashAd(ADBaseSplashActivity activity, FrameLayout container, String posId, ResultDispatcher dispatcher);
}

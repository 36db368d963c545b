package reward;

import android.app.Activity;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public class KsRewardLoader {
    public void showReward(Activity activity) {
    }
}

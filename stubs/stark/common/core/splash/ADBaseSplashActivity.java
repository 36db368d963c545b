package stark.common.core.splash;

import android.app.Activity;

/** Stand-in for the maker's framework (stark.common, not served): the called members only. */
public class ADBaseSplashActivity extends Activity {
    public void goToMainActivity() {
        finish();
    }
}

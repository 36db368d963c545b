package titlebar;

import android.view.View;

/** Callback type the merged classes implement (own one-word package, missing): the called members only. */
public interface TitleBarListener {
    void onLeftClick(View view);
    void onRightClick(View view);
    void onTitleClick(View view);
}

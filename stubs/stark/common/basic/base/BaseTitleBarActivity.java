package stark.common.basic.base;

import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;

/**
 * Stand-in for the maker's framework (stark.common, not served): a screen with a TitleBar, whose
 * back button closes it.
 */
public abstract class BaseTitleBarActivity<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {
    public abstract TitleBar getTitleBar();

    @Override
    public void initView() {
    }
}

/*
 * Hosts one fragment under a back button: subclasses supply the fragment, and initView wires the
 * image view to onBackPressed and then adds getFragment()'s result into the fl_fra_ctr container.
 */
package flc.ast.activity;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;

import flc.ast.R;
import flc.ast.databinding.ActivityBaseIdiomSubPageBinding;

import stark.common.basic.base.BaseNoModelActivity;

public abstract class BaseIdiomSubPageActivity extends BaseNoModelActivity<ActivityBaseIdiomSubPageBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_base_idiom_sub_page;
    }

    /**
     * Called once per initView, through addFragment.
     */
    public abstract Fragment getFragment();

    @Override
    public void initView() {
        mDataBinding.imageView.setOnClickListener(v -> {
            onBackPressed();
        });
        addFragment();
    }

    private void addFragment() {
        // put the sub page fragment into its container
        FragmentUtils.add(getSupportFragmentManager(), getFragment(), R.id.fl_fra_ctr);
    }

}

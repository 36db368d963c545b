/*
 * Base for idiom sub-pages built on one frame: a title bar with a back button, a top area, a
 * bottom area and a button strip. During initView, the layouts that subclasses supply are inflated
 * and placed into these frames. If the button strip contains btn_idiom_next, its clicks are routed
 * to onClickNext. A result dialog, created once and then reused, sends success to onClickNext and
 * failure to onTryAgain. The SoundManager instance is released when the view is destroyed.
 */
package flc.ast.fragment.idiom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtaza.idiom.lib.SoundManager;
import com.valtaza.idiom.lib.ui.IdiomGameRetDialog;

import flc.ast.R;
import flc.ast.databinding.FragmentBaseIdiomSubPageBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public abstract class BaseIdiomSubPageFragment<T extends ViewDataBinding, B extends ViewDataBinding>
        extends BaseNoModelFragment<FragmentBaseIdiomSubPageBinding> {

    /**
     * mTopBinding and mBottomBinding are set only in initView, so subclasses can use them in
     * initData but not earlier.
     */
    protected T mTopBinding;

    protected B mBottomBinding;

    // “下一题？”按钮对应的View
    protected View mViewNext;

    protected SoundManager mSoundManager;

    /**
     * A null view is skipped. A view with no layout params is given MATCH_PARENT in both
     * directions before it is added.
     */
    private void addContentView(ViewGroup container, View view) {
        if (view == null) {
            return;
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        container.addView(view);
    }

    @LayoutRes
    public abstract int getTopLayoutId();

    @LayoutRes
    public abstract int getBottomLayoutId();

    /**
     * Subclasses return false to skip attaching the two stat event containers.
     */
    public boolean handleEvent1() {
        return true;
    }

    /**
     * Inflates without attaching to the container, because addContentView adds the view itself. An
     * override may return null to have no button strip.
     */
    public View getButtons(ViewGroup container) {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_idiom_bottom_next_button, container, false);
    }

    public abstract String getTitleText();

    @Override
    public int onCreate() {
        return R.layout.fragment_base_idiom_sub_page;
    }

    @Override
    public void initView() {
        if (handleEvent1()) {
            EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
            EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        }

        mDataBinding.ivBack.setOnClickListener(v -> getActivity().finish());

        mSoundManager = SoundManager.getInstance();

        mDataBinding.tvTitle.setText(getTitleText());

        // Inflated with no parent, so the root has no layout params and addContentView fills them
        // in.
        mTopBinding = DataBindingUtil.inflate(getLayoutInflater(), getTopLayoutId(), null, false);
        addContentView(mDataBinding.flTop, mTopBinding.getRoot());

        mBottomBinding = DataBindingUtil.inflate(getLayoutInflater(), getBottomLayoutId(), null, false);
        addContentView(mDataBinding.flBottom, mBottomBinding.getRoot());

        View buttons = getButtons(mDataBinding.flButtons);
        if (buttons != null) {
            addContentView(mDataBinding.flButtons, buttons);
            // When the strip has no btn_idiom_next, mViewNext stays null, and subclasses must
            // check for that.
            View view = buttons.findViewById(R.id.btn_idiom_next);
            if (view != null) {
                mViewNext = view;
                mViewNext.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        // The base handling runs first; only a click on the next button also calls onClickNext.
        super.onClickCallback(view);
        if (view.getId() == R.id.btn_idiom_next) {
            onClickNext();
        }
    }

    public abstract void onClickNext();

    protected IdiomGameRetDialog mGameRetDialog;

    /**
     * The dialog and its listener are created on the first call only; later calls just set the
     * success flag and show the same dialog.
     */
    public void showGameRetDialog(boolean success) {
        if (mGameRetDialog == null) {
            mGameRetDialog = new IdiomGameRetDialog(getContext());
            mGameRetDialog.setListener(success1 -> {
                if (success1) {
                    onClickNext();
                } else {
                    onTryAgain();
                }
            });
        }
        mGameRetDialog.setSuccess(success);
        mGameRetDialog.show();
    }

    public void onTryAgain(){}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the instance taken in initView; initView takes it again if the view is rebuilt.
        if (mSoundManager != null) {
            mSoundManager.release();
        }
    }

}

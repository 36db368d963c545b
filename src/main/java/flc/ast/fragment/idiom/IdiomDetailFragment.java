/*
 * Shows one idiom, passed in as a serializable argument: its pinyin, word, explanation and
 * derivation. The base page's next button serves as a collect toggle. Toggling only changes a
 * local flag and the button background. The change is written to CollectManager once, when the
 * view is destroyed, and only if the flag differs from the state read at load.
 */
package flc.ast.fragment.idiom;

import android.os.Bundle;

import com.valtaza.idiom.lib.model.CollectManager;
import com.valtaza.idiom.lib.model.bean.Idiom;

import flc.ast.R;
import flc.ast.databinding.LayoutIdiomDetailBottomBinding;
import flc.ast.databinding.LayoutIdiomDetailTopBinding;

public class IdiomDetailFragment
        extends BaseIdiomSubPageFragment<LayoutIdiomDetailTopBinding, LayoutIdiomDetailBottomBinding> {

    private Idiom mIdiom;
    private boolean isCollect = false;
    private boolean isOriCollect = false;

    /**
     * The idiom is stored under the key "data", which initData reads back.
     */
    public static IdiomDetailFragment newInstance(Idiom idiom) {
        IdiomDetailFragment fragment = new IdiomDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", idiom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTopLayoutId() {
        return R.layout.layout_idiom_detail_top;
    }

    @Override
    public int getBottomLayoutId() {
        return R.layout.layout_idiom_detail_bottom;
    }

    @Override
    public String getTitleText() {
        return "成语典故";
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // Missing arguments or a null idiom leave the page blank and both flags false, so
        // onDestroyView writes nothing.
        if (arguments == null) {
            return;
        }
        mIdiom = (Idiom) arguments.getSerializable("data");
        if (mIdiom == null) {
            return;
        }
        mTopBinding.tvPinyin.setText("[ " + mIdiom.getPinyin() + " ]");
        mTopBinding.tvWord.setText(mIdiom.getWord());
        mBottomBinding.tvExplanation.setText(mIdiom.getExplanation());
        mBottomBinding.tvDerivation.setText(mIdiom.getDerivation());
        mBottomBinding.tvInterpretation.setText(mIdiom.getExplanation());

        // Both flags start from the stored state. Later only isCollect changes, and isOriCollect
        // keeps the value to compare against.
        isOriCollect = isCollect = CollectManager.getInstance().isIdiomCollect(mIdiom);
        updateViewNext();
    }

    @Override
    public void onClickNext() {
        if (isCollect) {
            isCollect = false;
        } else {
            isCollect = true;
        }
        updateViewNext();
    }

    private void updateViewNext() {
        // Returns early when the button strip has no next button.
        if (mViewNext == null) {
            return;
        }
        mViewNext.setBackgroundResource(isCollect ? R.drawable.bg_idiom_collected : R.drawable.bg_idiom_not_collect);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Writes only on a real change. Toggling twice, for example, returns to the original state
        // and skips the call.
        if (isOriCollect != isCollect) {
            if (isCollect) {
                CollectManager.getInstance().collect(mIdiom);
            } else {
                CollectManager.getInstance().unCollect(mIdiom);
            }
        }
    }
}

/*
 * Supplies the layout and the concrete views for a calculator whose logic lives in the
 * AbsCalFragment base class. Each overridden getter finds one button or display in the bound root
 * view, so the base class can wire itself up without knowing this layout's ids. newInstance passes
 * a theme mode through the fragment arguments, and onCreate reads it before returning the layout
 * id. initData attaches event statistics to the text ad row.
 */
package flc.ast.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtaza.calculator.general.AbsCalFragment;

import flc.ast.R;
import flc.ast.databinding.FragmentGeneralCalBinding;

import stark.common.basic.constant.ThemeMode;
import stark.common.basic.event.EventStatProxy;

public class GeneralCalFragment extends AbsCalFragment<FragmentGeneralCalBinding> {
    @Override
    public int onCreate() {
        ThemeMode themeMode = ThemeMode.LIGHT;
        Bundle bundle = getArguments();
        if (bundle != null) {
            themeMode = (ThemeMode) bundle.getSerializable("theme_mode");
        }
        return R.layout.fragment_general_cal;
    }

    public static GeneralCalFragment newInstance(ThemeMode themeMode) {
        GeneralCalFragment generalCalFragment = new GeneralCalFragment();
        Bundle bundle = new Bundle();
        // The key must match the one that onCreate reads back; a null theme mode is stored as it
        // is.
        bundle.putSerializable("theme_mode", themeMode);
        generalCalFragment.setArguments(bundle);
        return generalCalFragment;
    }

    @Override
    public void initData() {
        // Like every getter below, this view is found with findViewById on the root and is not
        // cached, so the view tree is searched again on each call; the result is null if the
        // layout has no view with that id.
        RelativeLayout rl_txt_ad = mDataBinding.getRoot().findViewById(R.id.rl_txt_ad);
        EventStatProxy.getInstance().statEvent1(getActivity(), rl_txt_ad);
    }

    @Override
    public void showError(Object errorInfo) {
    }

    @Override
    @NonNull
    public View getAc() {
        // The NonNull promise depends on fragment_general_cal containing btnAc, because
        // findViewById returns null for an id that is absent.
        return mDataBinding.getRoot().findViewById(R.id.btnAc);
    }

    @NonNull
    @Override
    public TextView getNum0() {
        // The digit getters for 0 to 9 map one to one onto btnNum0 to btnNum9 in the same layout.
        return mDataBinding.getRoot().findViewById(R.id.btnNum0);
    }

    @NonNull
    @Override
    public TextView getNum1() {
        return mDataBinding.getRoot().findViewById(R.id.btnNum1);
    }

    @NonNull
    @Override
    public TextView getNum2() {
        return mDataBinding.getRoot().findViewById(R.id.btnNum2);
    }

    @NonNull
    @Override
    public TextView getNum3() {
        return mDataBinding.getRoot().findViewById(R.id.btnNum3);
    }

    @NonNull
    @Override
    public TextView getNum4() {
        return mDataBinding.getRoot().findViewById(R.id.btnNum4);
    }

    @NonNull
    @Override
    public TextView getNum5() {
        return mDataBinding.getRoot().findViewById(R.id.btnNum5);
    }

    @NonNull
    @Override
    public TextView getNum6() {
        return mDataBinding.getRoot().findViewById(R.id.btnNum6);
    }

    @NonNull
    @Override
    public TextView getNum7() {
        return mDataBinding.getRoot().findViewById(R.id.btnNum7);
    }

    @NonNull
    @Override
    public TextView getNum8() {
        return mDataBinding.getRoot().findViewById(R.id.btnNum8);
    }

    @NonNull
    @Override
    public TextView getNum9() {
        return mDataBinding.getRoot().findViewById(R.id.btnNum9);
    }

    @NonNull
    @Override
    public TextView getAdd() {
        // The four operator keys, add, subtract, multiply and divide, map to btnAdd, btnSub,
        // btnMulti and btnDivide.
        return mDataBinding.getRoot().findViewById(R.id.btnAdd);
    }

    @NonNull
    @Override
    public TextView getSub() {
        return mDataBinding.getRoot().findViewById(R.id.btnSub);
    }

    @NonNull
    @Override
    public TextView getMulti() {
        return mDataBinding.getRoot().findViewById(R.id.btnMulti);
    }

    @NonNull
    @Override
    public TextView getDivide() {
        return mDataBinding.getRoot().findViewById(R.id.btnDivide);
    }

    @NonNull
    @Override
    public TextView getPoint() {
        return mDataBinding.getRoot().findViewById(R.id.btnPoint);
    }

    @NonNull
    @Override
    public TextView getEqualExpressionView() {
        return mDataBinding.getRoot().findViewById(R.id.equalExpressionView);
    }

    @NonNull
    @Override
    public View getDel() {
        // Typed as View rather than TextView, like the AC and change keys, so the layout may use a
        // widget without text for it.
        return mDataBinding.getRoot().findViewById(R.id.btnDel);
    }

    @NonNull
    @Override
    public TextView getFuncView() {
        return mDataBinding.getRoot().findViewById(R.id.tvFunc);
    }

    @Nullable
    @Override
    public View getChange() {
        // Marked Nullable, like the history view below, so the base class has to cope with a
        // layout that lacks btnChange or tvHistory.
        return mDataBinding.getRoot().findViewById(R.id.btnChange);
    }

    @NonNull
    @Override
    public TextView getEqualSign() {
        // The equals key is looked up by equal_btn, which does not follow the btn prefix used by
        // the other keys.
        return mDataBinding.getRoot().findViewById(R.id.equal_btn);
    }

    @Nullable
    @Override
    public TextView getHistoryView() {
        return mDataBinding.getRoot().findViewById(R.id.tvHistory);
    }
}

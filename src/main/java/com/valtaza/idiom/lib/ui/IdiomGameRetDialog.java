/*
 * Builds its view in code when it is created and shows the success or the failure text with a
 * matching button label. The outcome may be set before or after the dialog is shown, and the
 * button passes it on to the listener.
 */
package com.valtaza.idiom.lib.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The result of an idiom game round: success or failure, and one button that goes on (next round
 * after a success, try again after a failure) through the listener.
 */
public class IdiomGameRetDialog extends Dialog {

    public interface Listener {
        void onNext(boolean success);
    }

    private Listener mListener;
    private boolean mSuccess;
    private TextView mTvRet;
    private Button mBtnNext;

    public IdiomGameRetDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, not dp.
        root.setPadding(48, 48, 48, 48);
        mTvRet = new TextView(getContext());
        mTvRet.setGravity(Gravity.CENTER);
        mTvRet.setTextSize(20);
        mBtnNext = new Button(getContext());
        mBtnNext.setOnClickListener(v -> {
            // Dismisses first, then reports the outcome as it stands at click time. With no
            // listener set, the button only closes the dialog.
            dismiss();
            if (mListener != null) mListener.onNext(mSuccess);
        });
        root.addView(mTvRet);
        root.addView(mBtnNext);
        setContentView(root);
        // The flag may have been set before onCreate, when the views did not exist yet, so it is
        // shown here.
        showRet();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setSuccess(boolean success) {
        mSuccess = success;
        if (mTvRet != null) showRet();
    }

    private void showRet() {
        mTvRet.setText(mSuccess ? "恭喜过关" : "挑战失败");
        mBtnNext.setText(mSuccess ? "下一关" : "再试一次");
    }
}

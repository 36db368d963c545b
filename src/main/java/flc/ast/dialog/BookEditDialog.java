/*
 * Bottom action sheet whose visible options depend on the flag given to the constructor.
 * "editBook" shows the book option. Any other value shows the common and other options, and
 * "editBookStatus" also hides the common option and relabels the other one. Every button goes
 * through onClick, which dismisses the dialog and forwards to the matching BookActionListener
 * method.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.databinding.DialogBookEditStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

public class BookEditDialog extends BaseSmartDialog<DialogBookEditStyleBinding> implements View.OnClickListener {

    private BookActionListener listener;

    public String flag;

    public BookEditDialog(@NonNull Context context, String flag) {
        super(context);
        this.flag = flag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_book_edit_style;
    }

    @Override
    public void initView(View v) {
        // A null flag fails both checks and falls to the else branch, which shows the common and
        // other options.
        if (flag != null && "editBook".equals(flag)) {
            //编辑书
            mDataBinding.bookOptionView.setVisibility(View.VISIBLE);
            mDataBinding.otherOptionView.setVisibility(View.GONE);
        } else {
            mDataBinding.otherOptionView.setVisibility(View.VISIBLE);
            mDataBinding.bookOptionView.setVisibility(View.GONE);
            // 我喜欢的: the common option does nothing there, and the other one removes the book.
            if ("editBookStatus".equals(flag)) {
                mDataBinding.commonOptionView.setVisibility(View.GONE);
                mDataBinding.otherOptionView.setText(R.string.book_delete);
            }
        }
        // Click handlers are attached to hidden views too. Views set to GONE simply receive no
        // taps.
        mDataBinding.bookOptionView.setOnClickListener(this);
        mDataBinding.editView.setOnClickListener(this);
        mDataBinding.cancelView.setOnClickListener(this);
        mDataBinding.commonOptionView.setOnClickListener(this);
        mDataBinding.otherOptionView.setOnClickListener(this);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View v) {
        //按钮的 view id
        switch (v.getId()) {
            // Each case compares against a raw view id. The first case only dismisses. The others
            // dismiss and call the listener only when one is set, so with no listener those
            // buttons do nothing and the dialog stays open.
            case 2131298232:
                dismiss();
                break;
            case 2131298254:
                if (listener != null) {
                    dismiss();
                    listener.onBookOption();
                }
                break;
            case 2131298259:
                if (listener != null) {
                    dismiss();
                    listener.edit();
                }
                break;
            case 2131298290:
                if (listener != null) {
                    dismiss();
                    listener.onCommonOption();
                }
                break;
            case 2131298295:
                if (listener != null) {
                    dismiss();
                    listener.onOtherOption();
                }
                break;
        }
    }

    public void setListener(BookActionListener listener) {
        this.listener = listener;
    }
}

/*
 * Confirmation dialog with an optional hint text and cancel and confirm buttons. Confirm dismisses
 * the dialog and then notifies the DeleteListener, if one was set.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.databinding.DialogBookDeleteStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

public class BookDeleteDialog extends BaseSmartDialog<DialogBookDeleteStyleBinding> {

    private DeleteListener listener;

    private String mHint;

    public BookDeleteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_book_delete_style;
    }

    @Override
    public void initView(View v) {

        // mHint is read only when the view is built, so setmHint must be called before the dialog
        // is first shown. Otherwise the layout's default text stays.
        if (mHint != null) {
            mDataBinding.hintText.setText(mHint);
        }

        mDataBinding.cancelView.setOnClickListener(view -> dismiss());
        mDataBinding.confirmView.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public void setmHint(String s) {
        mHint = s;
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }
}

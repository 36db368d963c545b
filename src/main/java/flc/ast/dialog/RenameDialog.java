/*
 * A text-entry dialog: initView prefills the field with mOldName, cancel just closes, and confirm
 * validates the trimmed text before closing and calling the listener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.databinding.DialogRenameStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Asks for a new name, starting from the old one; confirm hands the trimmed name to the listener.
 */
public class RenameDialog extends BaseSmartDialog<DialogRenameStyleBinding> {

    public interface Listener {
        void onRename(String name);
    }

    private Listener listener;

    private String mOldName;

    public RenameDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rename_style;
    }

    @Override
    public void initView(View v) {
        // mOldName is read only here, so setOldName has to be called before initView runs; a null
        // name leaves the field empty.
        mDataBinding.etName.setText(mOldName);
        mDataBinding.ivCancel.setOnClickListener(view -> dismiss());
        mDataBinding.ivConfirm.setOnClickListener(view -> {
            String name = mDataBinding.etName.getText().toString().trim();
            // Input of only spaces trims to empty, so it gets the toast and the dialog stays open
            // for another try.
            if (name.isEmpty()) {
                ToastUtils.showShort(R.string.novel_name_no_null);
                return;
            }
            dismiss();
            // With no listener set the dialog still closes, and the name is dropped.
            if (listener != null) {
                listener.onRename(name);
            }
        });
    }

    public void setOldName(String name) {
        mOldName = name;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}

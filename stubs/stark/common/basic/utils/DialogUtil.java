package stark.common.basic.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/** Stand-in for the maker's framework (stark.common, not served; its dialogs are XPopup's): a confirm dialog. */
public class DialogUtil {
    /** Shows title and content with a confirm and a cancel button; hideCancel leaves only confirm. */
    public static AlertDialog asConfirm(Context context, String title, String content, String sure, String cancel,
                                        OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean hideCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setPositiveButton(sure, (d, w) -> {
                    if (confirmListener != null) confirmListener.onConfirm();
                });
        if (!hideCancel) {
            builder.setNegativeButton(cancel, (d, w) -> {
                if (cancelListener != null) cancelListener.onCancel();
            });
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}

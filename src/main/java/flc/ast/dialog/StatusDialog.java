/*
 * Bottom dialog that reuses the classify layout and adapter to list read statuses in a
 * three-column grid and report the chosen one to a ReadStatusListener. It follows the same flow as
 * ClassifyDialog. The data comes from the "readStatus" preference, parsed as a plain JSON array of
 * strings, and every entry is added as it is.
 */
package flc.ast.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.R;
import flc.ast.adapter.DialogClassifyAdapter;
import flc.ast.databinding.DialogClassifyStyleBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class StatusDialog extends BaseSmartDialog<DialogClassifyStyleBinding> {

    private ReadStatusListener listener;
    private List<String> mClassifyList = new ArrayList<>();
    private DialogClassifyAdapter mdialogClassifyAdapter;

    public static DialogClassifyAdapter getAdapter(StatusDialog dialog) {
        return dialog.mdialogClassifyAdapter;
    }
    public String mClassifyName;
    private String mTitle;

    public StatusDialog(@NonNull Context context, String title) {
        super(context);
        this.mTitle = title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_classify_style;
    }

    @Override
    public void initView(View v) {
        mDataBinding.titleText.setText(mTitle);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        mDataBinding.recyclerView.setLayoutManager(gridLayoutManager);
        //回显
        mdialogClassifyAdapter = new DialogClassifyAdapter();
        // mClassifyName must be set before the dialog is shown to preselect a status. Otherwise
        // selectedItem starts null, and confirming without a tap reports null.
        mdialogClassifyAdapter.selectedItem = mClassifyName;
        getClassifyData();
        mdialogClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            String classifyName = (String) adapter.getItem(position);
            mdialogClassifyAdapter.selectedItem = classifyName;
            mdialogClassifyAdapter.notifyDataSetChanged();
            // Both this handler and the confirm handler call the listener directly, so setListener
            // must be called before any tap.
            listener.onDialogDismiss(classifyName);
            dismiss();
        });
        mDataBinding.secondImage.setOnClickListener(view -> {
            listener.onDialogDismiss(mdialogClassifyAdapter.selectedItem);
            dismiss();
        });
        mDataBinding.firstImage.setOnClickListener(view -> {
            dismiss();
        });
    }

    private void getClassifyData() {
        String json = SPUtils.getInstance().getString("readStatus");//读取状态
        List<String> list = GsonUtils.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        // A missing or empty preference only writes a debug log line. The adapter is still
        // attached, showing an empty grid.
        if (list == null || list.size() == 0) {
            Log.d("test", "无数据 ");
        } else {
            mClassifyList.addAll(list);
        }
        mdialogClassifyAdapter.setList(mClassifyList);
        mDataBinding.recyclerView.setAdapter(mdialogClassifyAdapter);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public void setListener(ReadStatusListener listener) {
        this.listener = listener;
    }
}

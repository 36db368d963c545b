/*
 * Bottom dialog that lists saved classify names in a three-column grid and reports the chosen one
 * to a DialogListener. The caller can set mClassifyName before showing the dialog so the adapter
 * preselects it. Tapping an item reports that item and dismisses at once. The confirm image
 * reports the current selection, which may still be the preset value or null.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import app.book.model.Book;
import flc.ast.R;
import flc.ast.adapter.DialogClassifyAdapter;
import flc.ast.databinding.DialogClassifyStyleBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class ClassifyDialog extends BaseSmartDialog<DialogClassifyStyleBinding> {

    private DialogListener listener;
    private List<String> mClassifyList = new ArrayList<>();
    private DialogClassifyAdapter mdialogClassifyAdapter;

    public static DialogClassifyAdapter getAdapter(ClassifyDialog dialog) {
        return dialog.mdialogClassifyAdapter;
    }
    public String mClassifyName;
    private String mTitle;

    public ClassifyDialog(@NonNull Context context, String title) {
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
        // 回显
        mdialogClassifyAdapter = new DialogClassifyAdapter();
        // Set before getClassifyData so the preset selection is in place when the adapter first
        // binds its rows.
        mdialogClassifyAdapter.selectedItem = mClassifyName;
        getClassifyData();
        mdialogClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            String classifyName = (String) adapter.getItem(position);
            mdialogClassifyAdapter.selectedItem = classifyName;
            mdialogClassifyAdapter.notifyDataSetChanged();
            // The listener is called directly here and in the confirm handler, so setListener must
            // be called before the user taps an item or the confirm image.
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
        // The "classify" preference holds a JSON array of Book objects. Only each book's
        // classifyName is taken, in stored order, so a duplicated name shows up twice.
        String json = SPUtils.getInstance().getString("classify");//分类
        List<Book> list = GsonUtils.fromJson(json, new TypeToken<List<Book>>() {
        }.getType());

        // A missing or empty preference gives an empty grid, with the adapter still attached.
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                mClassifyList.add(list.get(i).classifyName);
            }
        }

        mdialogClassifyAdapter.setList(mClassifyList);
        mDataBinding.recyclerView.setAdapter(mdialogClassifyAdapter);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }
}

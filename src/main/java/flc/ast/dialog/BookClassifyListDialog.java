/*
 * Shows a bottom sheet listing category names read from two JSON lists in shared preferences,
 * "classify" first and then "init". The names are merged and de-duplicated, keeping the first-seen
 * order. Tapping a row passes its name to the listener and closes the sheet; the text view closes
 * it without a choice. initView creates the adapter before getClassifyData fills it, because the
 * load ends by calling setList on that adapter.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import bean.BookBean;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.R;
import flc.ast.adapter.DialogClassifyAdapter;
import flc.ast.databinding.DialogClassifyListStyleBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class BookClassifyListDialog extends BaseSmartDialog<DialogClassifyListStyleBinding> {

    private DialogClassifyAdapter mClassifyAdapter;

    /**
     * Row clicks index straight into this list, so it must hold the names in the same order the
     * adapter shows them.
     */
    private List<String> mClassifyList = new ArrayList<>();

    private DialogListener listener;

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public BookClassifyListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_classify_list_style;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View view) {
        mDataBinding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mClassifyAdapter = new DialogClassifyAdapter();
        mDataBinding.recycleView.setAdapter(mClassifyAdapter);
        // The listener is optional; the sheet is dismissed whether or not one was set.
        mClassifyAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (listener != null) {
                listener.onDialogDismiss(mClassifyList.get(position));
            }
            dismiss();
        });
        // Must run after the adapter is created, since loading ends with mClassifyAdapter.setList.
        getClassifyData();

        mDataBinding.textView.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void getClassifyData() {
        String json = SPUtils.getInstance().getString("classify");
        List<BookBean> classifyBeanList = GsonUtils.fromJson(json, new TypeToken<List<BookBean>>() {
        }.getType());
        // A null parse result or an empty list adds nothing, so an absent key simply contributes
        // no names.
        if (classifyBeanList != null && classifyBeanList.size() != 0) {
            for (int i = 0; i < classifyBeanList.size(); i++) {
                mClassifyList.add(classifyBeanList.get(i).classifyName);
            }
        }
        // The "init" names are appended after the "classify" names, so when a name appears in
        // both, it stays at its "classify" position.
        String json1 = SPUtils.getInstance().getString("init");
        List<BookBean> classifyBeanList1 = GsonUtils.fromJson(json1, new TypeToken<List<BookBean>>() {
        }.getType());
        if (classifyBeanList1 != null && classifyBeanList1.size() != 0) {
            for (int i = 0; i < classifyBeanList1.size(); i++) {
                mClassifyList.add(classifyBeanList1.get(i).classifyName);
            }
        }

        removeDuplicate(mClassifyList);

        mClassifyAdapter.setList(mClassifyList);

    }

    /**
     * Keeps the first occurrence of each element and rewrites the same list in place, so the
     * caller's reference sees the result. For example, [A, B, A, C] becomes [A, B, C].
     */
    private static void removeDuplicate(List list) {
        HashSet set = new HashSet(list.size());
        List result = new ArrayList(list.size());
        for (Object str : list) {
            if (set.add(str)) {
                result.add(str);
            }
        }
        list.clear();
        list.addAll(result);
    }
}

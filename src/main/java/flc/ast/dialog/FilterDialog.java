/*
 * Bottom dialog with a transparent window that shows a horizontal row of camera filters and hands
 * the tapped FilterBean to a FilterListener. initView sets up the adapter and click handler, then
 * getFilterData builds nine entries. Eight entries pair a name from a string-array resource with a
 * filter from the Filters enum, and the last pairs a string resource with a CartoonFilter.
 */
package flc.ast.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.otaliastudios.cameraview.filter.Filters;
import com.valtaza.camera.kit.filter.customfilter.CartoonFilter;

import app.book.model.FilterBean;
import flc.ast.R;
import flc.ast.adapter.FilterAdapter;
import flc.ast.databinding.DialogFilterStyleBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class FilterDialog extends BaseSmartDialog<DialogFilterStyleBinding> {

    private FilterListener listener;
    private FilterAdapter mFilterAdapter;
    private List<FilterBean> mFilterBeanList = new ArrayList<>();

    public FilterDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_filter_style;
    }

    @Override
    public void create() {
        super.create();
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void initView(View v) {
        mDataBinding.closeView.setOnClickListener(view -> dismiss());

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mFilterAdapter = new FilterAdapter();
        mDataBinding.recyclerView.setAdapter(mFilterAdapter);
        mFilterAdapter.setOnItemClickListener((adapter, view, position) -> {
            FilterBean filterBean = mFilterAdapter.getItem(position);
            // With no listener set, a tap does nothing and the dialog stays open.
            if (listener != null) {
                listener.onFilter(filterBean);
                dismiss();
            }
        });
        getFilterData();
    }

    private void getFilterData() {
        // The array must hold at least eight names, or indexing throws. Entry i takes
        // filterArr[i], but the enum indices do not follow i, so reordering either side changes
        // which filter carries which name.
        String[] filterArr = getContext().getResources().getStringArray(2130903044);
        mFilterBeanList.add(new FilterBean(filterArr[0], Filters.values()[0].newInstance()));
        mFilterBeanList.add(new FilterBean(filterArr[1], Filters.values()[5].newInstance()));
        mFilterBeanList.add(new FilterBean(filterArr[2], Filters.values()[2].newInstance()));
        mFilterBeanList.add(new FilterBean(filterArr[3], Filters.values()[3].newInstance()));
        mFilterBeanList.add(new FilterBean(filterArr[4], Filters.values()[4].newInstance()));
        mFilterBeanList.add(new FilterBean(filterArr[5], Filters.values()[14].newInstance()));
        mFilterBeanList.add(new FilterBean(filterArr[6], Filters.values()[6].newInstance()));
        mFilterBeanList.add(new FilterBean(filterArr[7], Filters.values()[8].newInstance()));
        mFilterBeanList.add(new FilterBean(getContext().getString(2131820733), new CartoonFilter()));
        mFilterAdapter.setList(mFilterBeanList);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessors expose a given dialog's listener and adapter. The adapter is null until
     * initView has run.
     */
    public static FilterListener getListener(FilterDialog dialog) {
        return dialog.listener;
    }

    public static FilterAdapter getAdapter(FilterDialog dialog) {
        return dialog.mFilterAdapter;
    }
}

/*
 * Grid screen titled with the static sReadStatus string, showing books three per row through a
 * ReadAdapter. Item taps are registered on this activity and handed unchanged to the base class
 * handler.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ReadAdapter;
import flc.ast.databinding.ActivityUnclassifiedBinding;

import java.util.ArrayList;
import java.util.List;

import app.book.model.Book;

public class ReadListActivity extends BaseAc<ActivityUnclassifiedBinding> {

    /**
     * Must be set before launch, since it becomes the title text.
     */
    public static String sReadStatus;
    private ReadAdapter mReadAdapter;
    /**
     * Created empty in initView.
     */
    private List<Book> mBookBeans;

    @Override
    public int onCreate() {
        return R.layout.activity_unclassified;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mDataBinding.topInclude.tvTitle.setText(sReadStatus);
        mDataBinding.topInclude.ivTitleRight.setVisibility(View.GONE);

        mBookBeans = new ArrayList<>();
        // Three columns per row.
        mDataBinding.secondRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mReadAdapter = new ReadAdapter();
        mDataBinding.secondRecyclerView.setAdapter(mReadAdapter);
        mReadAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Adds no behaviour of its own; the base class decides what a tap does.
        super.onItemClickCallback(adapter, view, position);
    }
}

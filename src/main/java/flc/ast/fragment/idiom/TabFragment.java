/*
 * Shows a set of idioms passed in at creation as three grids of two, three and four columns,
 * filling them from that one list. initView reads the list from the arguments and builds the
 * adapters, and initData wires the refresh layout and starts an automatic refresh. Pull-to-refresh
 * and load-more both call getIdiomData, which refills all three grids. Tapping an item in any grid
 * opens the detail screen for that idiom.
 */
package flc.ast.fragment.idiom;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valtaza.idiom.lib.model.bean.Idiom;

import flc.ast.R;
import flc.ast.activity.IdiomDetailActivity;
import flc.ast.adapter.IdiomChildAdapter;
import flc.ast.adapter.IdiomOneAdapter;
import flc.ast.adapter.IdiomThreeAdapter;
import flc.ast.databinding.FragmentTabBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import util.ListUtil;

public class TabFragment extends BaseNoModelFragment<FragmentTabBinding> {
    /**
     * Bundle key shared by newInstance, which writes the list, and initView, which reads it back.
     */
    private  static final String KEY="data";
    private IdiomOneAdapter mIdiomOneAdapter;
    private IdiomChildAdapter mIdiomTwoAdapter;
    private IdiomThreeAdapter mIdiomThreeAdapter;

    private List<Idiom> mIdiomAllBeans;

    /**
     * 获取成语数据
     */
    private void getIdiomData(boolean isRefresh) {
        // A missing or empty list returns here, leaving the adapters and the refresh layout as
        // they are.
        if(mIdiomAllBeans==null || mIdiomAllBeans.size()==0){
            return;
        }
        // The counts fill two rows of the two-column grid (4 / 2) and three rows each of the
        // three-column (9 / 3) and four-column (12 / 4) grids.
        List<Idiom> listIdiomOne = ListUtil.pickItems(mIdiomAllBeans,4);
        List<Idiom> listIdiomTwo = ListUtil.pickItems(mIdiomAllBeans,9);
        List<Idiom> listIdiomThree = ListUtil.pickItems(mIdiomAllBeans,12);
        // setList replaces each grid's contents, so load-more swaps in a new pick rather than
        // appending to the old one.
        mIdiomOneAdapter.setList(listIdiomOne);
        mIdiomTwoAdapter.setList(listIdiomTwo);
        mIdiomThreeAdapter.setList(listIdiomThree);
        if(isRefresh){
            mDataBinding.srlIdiom.finishRefresh();
        }else{
            // With fewer than 1000 idioms, for example 800, load-more ends in the no-more-data
            // state; at 1000 or more it only finishes the current load.
            if(mIdiomAllBeans.size()<1000){
                mDataBinding.srlIdiom.finishLoadMoreWithNoMoreData();
            }else{
                mDataBinding.srlIdiom.finishLoadMore();
            }

        }


    }

    public static TabFragment newInstance(List<Idiom>idioms) {
        TabFragment fragment = new TabFragment();
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because putParcelableArrayList accepts only that
        // type.
        ArrayList<Idiom>idiomsList = new ArrayList<>();
        idiomsList.addAll(idioms);
        args.putParcelableArrayList(KEY, idiomsList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        mDataBinding.srlIdiom.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.srlIdiom.setRefreshFooter(new ClassicsFooter(mContext));
// 设置下拉刷新与上拉加载事件
        mDataBinding.srlIdiom.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Also reached from autoRefresh below, and it needs the adapters and list that
                // initView sets up.
                getIdiomData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getIdiomData(false);
            }
        });
// 自动下拉刷新
        mDataBinding.srlIdiom.autoRefresh();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        // Read each time the view is built, so a rebuilt or restored page gets its idioms again.
        mIdiomAllBeans = getArguments().getParcelableArrayList(KEY);
        mDataBinding.rvIdiomOne.setLayoutManager(new GridLayoutManager(mContext, 2));
        mIdiomOneAdapter = new IdiomOneAdapter();
        mDataBinding.rvIdiomOne.setAdapter(mIdiomOneAdapter);
        mDataBinding.rvIdiomTwo.setLayoutManager(new GridLayoutManager(mContext, 3));
        mIdiomTwoAdapter = new IdiomChildAdapter();
        mDataBinding.rvIdiomTwo.setAdapter(mIdiomTwoAdapter);
        mDataBinding.rvIdiomThree.setLayoutManager(new GridLayoutManager(mContext, 4));
        mIdiomThreeAdapter = new IdiomThreeAdapter();
        mDataBinding.rvIdiomThree.setAdapter(mIdiomThreeAdapter);
        // The fragment itself is the listener for all three adapters, so every tap goes to
        // onItemClickCallback.
        mIdiomOneAdapter.setOnItemClickListener(this);
        mIdiomTwoAdapter.setOnItemClickListener(this);
        mIdiomThreeAdapter.setOnItemClickListener(this);
    }


    @Override
    public int onCreate() {
        return R.layout.fragment_tab;
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The adapter's type decides which field supplies the tapped idiom, and anything that is
        // neither of the first two types is treated as the third grid.
        if (adapter instanceof IdiomOneAdapter) {
            IdiomDetailActivity.start(mContext, (Idiom) mIdiomOneAdapter.getItem(position));
        } else if (adapter instanceof IdiomChildAdapter) {
            IdiomDetailActivity.start(mContext, (Idiom) mIdiomTwoAdapter.getItem(position));
        } else {
            IdiomDetailActivity.start(mContext, (Idiom) mIdiomThreeAdapter.getItem(position));
        }
    }
}

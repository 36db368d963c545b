/*
 * Idiom home page: it loads its tab titles from a string array and asks IdiomDbHelper for idioms,
 * handing the result to an IdiomLoadCallback bound to this fragment. Clicks on the two header
 * views start activities; any other click goes to the base handling.
 */
package flc.ast.fragment.idiom;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;

import flc.ast.R;
import flc.ast.activity.CollectIdiomActivity;
import flc.ast.activity.SearchIdiomActivity;
import flc.ast.databinding.FragmentIdiomBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * Idiom home page; the search icon opens SearchIdiomActivity, the text beside it the collected idioms.
 */
public class IdiomFragment extends BaseNoModelFragment<FragmentIdiomBinding> {

    List<Fragment> mFragments = new ArrayList<>();

    List<Idiom> mIdiomList = new ArrayList<>();

    String[] mTitles;

    @Override
    public int onCreate() {
        return R.layout.fragment_idiom;
    }

    @Override
    public void initView() {
        mDataBinding.imageView.setOnClickListener(this);
        mDataBinding.textView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mTitles = getResources().getStringArray(R.array.array_idiom_info);

        // Asks for the first page (0) with up to 8000 idioms in one call; anything beyond that is not loaded.
        IdiomDbHelper.getByPage(0, 8000, new IdiomLoadCallback(this));
    }

    /**
     * mTitles is set in initData, so this must run after it, with a position inside that array.
     * The tab view is inflated without a parent.
     */
    View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_idiom_tab, null);
        ((TextView) view.findViewById(R.id.tv_tab)).setText(mTitles[position]);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageView) {
            startActivity(SearchIdiomActivity.class);
        } else if (v.getId() == R.id.textView) {
            startActivity(CollectIdiomActivity.class);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }
}

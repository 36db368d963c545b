/*
 * Bottom dialog that lets the user pick an article length from a horizontal list and type a theme,
 * then opens ArticleDetailActivity. initView builds the adapter, fills it through getArticleData,
 * and wires the clicks. Tapping an item updates the selected label and mLength, and the confirm
 * image calls genArticle. The chosen length and the typed theme reach the activity through its
 * static fields sMaxLength and sTheme, not through the Intent, so both are set before
 * startActivity.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import flc.ast.R;
import flc.ast.activity.ArticleDetailActivity;
import flc.ast.adapter.ArticleAdapter;
import flc.ast.databinding.DialogCreateArticleBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class ArticleDialog extends BaseSmartDialog<DialogCreateArticleBinding> {

    private ArticleAdapter mArticleAdapter;
    public String mClassifyName;
    private List<String> mArticleList = new ArrayList<>();
    private Context mContext;
    /**
     * Target length in characters. It starts at 200 in getArticleData and is overwritten by item
     * clicks or by setLength.
     */
    private int mLength;

    public ArticleDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_create_article;
    }

    @Override
    public void initView(View view) {
        mArticleAdapter = new ArticleAdapter();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

        getArticleData();
        // Each click marks the tapped label as selected and redraws the whole list so the old
        // highlight clears. A label outside the five known ones leaves mLength unchanged.
        mArticleAdapter.setOnItemClickListener((adapter, view1, position) -> {
            String classifyName = (String) adapter.getItem(position);
            mArticleAdapter.selectedItem = classifyName;
            mArticleAdapter.notifyDataSetChanged();

            if ("200字".equals(classifyName)) {
                mLength = 200;
            } else if ("500字".equals(classifyName)) {
                mLength = 500;
            } else if ("800字".equals(classifyName)) {
                mLength = 800;
            } else if ("1000字".equals(classifyName)) {
                mLength = 1000;
            } else if ("2000字".equals(classifyName)) {
                mLength = 2000;
            }
        });
        mDataBinding.firstImage.setOnClickListener(v -> {
            dismiss();
        });
        mDataBinding.secondImage.setOnClickListener(v -> {
            genArticle();
        });
    }

    private void genArticle() {
        // An empty theme only shows a short toast from a resource id and puts focus back in the
        // field, so nothing is launched.
        if (TextUtils.isEmpty(mDataBinding.editText.getText().toString())) {
            ToastUtils.showShort(2131820594);
            mDataBinding.editText.requestFocus();
        } else {
            ArticleDetailActivity.sMaxLength = mLength;
            ArticleDetailActivity.sTheme = mDataBinding.editText.getText().toString();
            //有存活的 Activity 时用它启动，否则用 Application
            List<Activity> activities = ActivityUtils.getActivityList();
            ContextWrapper launcher = null;
            {
                Iterator iterator = activities.iterator();
                while (iterator.hasNext()) {
                    Activity activity = (Activity) iterator.next();
                    if (ActivityUtils.isActivityAlive(activity)) {
                        launcher = activity;
                        break;
                    }
                }
            }
            if (launcher == null) {
                launcher = Utils.getApp();
            }
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(launcher.getPackageName(), ArticleDetailActivity.class.getName()));
            // A non-Activity context cannot start an activity without FLAG_ACTIVITY_NEW_TASK, so
            // the flag is added only for the Application fallback.
            if (!(launcher instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            launcher.startActivity(intent);
        }
    }

    private void getArticleData() {
        //长度
        mArticleList.add("200字");
        mArticleList.add("500字");
        mArticleList.add("800字");
        mArticleList.add("1000字");
        mArticleList.add("2000字");
        // Keeps mLength in step with the first label being preselected, so confirming without
        // tapping an item gives 200.
        mLength = 200;
        mArticleAdapter.selectedItem = mArticleList.get(0);
        mArticleAdapter.setList(mArticleList);
        mDataBinding.recyclerView.setAdapter(mArticleAdapter);
    }

    /**
     * Static accessors reach into a given dialog's private adapter and length. getAdapter returns
     * null until initView has run.
     */
    public static ArticleAdapter getAdapter(ArticleDialog dialog) {
        return dialog.mArticleAdapter;
    }

    public static void setLength(ArticleDialog dialog, int length) {
        dialog.mLength = length;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }
}

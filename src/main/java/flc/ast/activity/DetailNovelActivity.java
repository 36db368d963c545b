/*
 * Shows the title and author of one novel from a list handed over in static fields, and offers
 * delete and modify actions. The caller must set sDetailNovelList and sCurrentPosition before
 * starting this screen, since initData indexes the list directly. Modify passes the same list and
 * position to NovelManagerActivity. When that screen returns RESULT_OK, this one forwards
 * RESULT_OK and finishes so its caller can refresh. Delete opens a confirmation dialog whose
 * action is in BookDeleteListener.
 */
package flc.ast.activity;

import action.BookDeleteListener;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityDetailNovelBinding;
import flc.ast.dialog.BookDeleteDialog;

import bean.NovelBean;

import listener.BackClickListener;

import java.util.List;

public class DetailNovelActivity extends BaseAc<ActivityDetailNovelBinding> {

    private int ENTER_MODIFY_NOVEL_CODE = 450;

    /**
     * An index that is out of range for sDetailNovelList throws IndexOutOfBoundsException when
     * initData reads it.
     */
    public static int sCurrentPosition;

    public static List<NovelBean> sDetailNovelList;

    private BookDeleteDialog mDeleteDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_detail_novel;
    }

    @Override
    public void initData() {
        mDataBinding.tvTitle.setText(sDetailNovelList.get(sCurrentPosition).title);
        mDataBinding.tvNovelAuthor.setText(sDetailNovelList.get(sCurrentPosition).author);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.llNovelTheStory);
        getStartEvent5(mDataBinding.llBack);
        mDataBinding.ivBack.setOnClickListener(new BackClickListener(this, 6));
        mDataBinding.ivRemove.setOnClickListener(this);
        mDataBinding.ivModify.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            if (requestCode==ENTER_MODIFY_NOVEL_CODE){
                // The novel may have changed, so this screen closes instead of showing stale
                // fields.
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.ivRemove:
                mDeleteDialog=new BookDeleteDialog(mContext);
                mDeleteDialog.setmHint(getString(R.string.remove_novel_sure));
                // The deletion runs in BookDeleteListener after the user confirms in the dialog.
                mDeleteDialog.setListener(new BookDeleteListener(this, 15));
                mDeleteDialog.show();
                break;
            case R.id.ivModify:
                NovelManagerActivity.sDetailNovelList=sDetailNovelList;
                NovelManagerActivity.sCurrentPosition=sCurrentPosition;
                startActivityForResult(new Intent(mContext, NovelManagerActivity.class),ENTER_MODIFY_NOVEL_CODE);
                break;
        }
    }
}

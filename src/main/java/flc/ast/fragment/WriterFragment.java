/*
 * Lists the user's novels, stored as one JSON list under "novel" in shared preferences, newest
 * first, and shows an empty placeholder when there are none. A row tap, or the edit choice, opens
 * DetailNovelActivity by setting its static list and position fields; the add controls open
 * NovelManagerActivity. Rename and delete change the in-memory list, save the whole list back
 * under "novel" and reload it through initData. Every successful return from either child screen
 * also reloads, so the shown list follows storage. Because saves write the sorted list, the stored
 * order becomes newest first after any edit.
 */
package flc.ast.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import bean.NovelBean;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.R;
import flc.ast.activity.DetailNovelActivity;
import flc.ast.activity.NovelManagerActivity;
import flc.ast.adapter.NovelAdapter;
import flc.ast.databinding.FragmentWriterBinding;
import flc.ast.dialog.BookActionListener;
import flc.ast.dialog.BookDeleteDialog;
import flc.ast.dialog.BookEditDialog;
import flc.ast.dialog.BookListener;
import flc.ast.dialog.DeleteListener;
import flc.ast.dialog.RenameDialog;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class WriterFragment extends BaseNoModelFragment<FragmentWriterBinding> {
    private List<NovelBean> mNovelBeans;
    private NovelAdapter mNovelAdapter;

    private RenameDialog mRenameDialog;
    private BookDeleteDialog mDeleteDialog;
    private BookEditDialog mEditDialog;

    /**
     * These request codes tell onActivityResult which child screen returned, although both cases
     * reload the list the same way.
     */
    private int ENTER_WRITE_NOVEL_CODE = 550;
    private int ENTER_DETAIL_NOVEL_CODE = 530;

    @Override
    public int onCreate() {
        return R.layout.fragment_writer;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        // initData clears and refills this list, so it depends on initView having created it
        // first.
        mNovelBeans = new ArrayList<>();
        mDataBinding.rvNovel.setLayoutManager(new LinearLayoutManager(mContext));
        mNovelAdapter = new NovelAdapter();
        mDataBinding.rvNovel.setAdapter(mNovelAdapter);

        mDataBinding.ivAdd.setOnClickListener(this);
        mDataBinding.llAddNovel.setOnClickListener(this);

        mNovelAdapter.setOnItemClickListener(this);
        mNovelAdapter.addChildClickViewIds(R.id.iv_edit);
        mNovelAdapter.setOnItemChildClickListener(this);

    }

    @Override
    public void initData() {
        // Clearing first makes every reload a full replacement rather than an append.
        mNovelBeans.clear();
        String json = SPUtils.getInstance().getString("novel");
        List<NovelBean> novelBeans = GsonUtils.fromJson(json, new TypeToken<List<NovelBean>>() {
        }.getType());
        if (novelBeans != null && novelBeans.size() != 0) {
            mDataBinding.llEmpty.setVisibility(View.GONE);
            mDataBinding.rvNovel.setVisibility(View.VISIBLE);
            mDataBinding.ivAdd.setVisibility(View.VISIBLE);
            mNovelBeans.addAll(novelBeans);
            // Sorting happens before the list reaches the adapter. Click positions therefore index
            // mNovelBeans in the same order the rows show.
            getSortShotBefore(mNovelBeans);
            mNovelAdapter.setList(mNovelBeans);
            mNovelAdapter.notifyDataSetChanged();
        } else {
            mDataBinding.ivAdd.setVisibility(View.GONE);
            mDataBinding.llEmpty.setVisibility(View.VISIBLE);
            mDataBinding.rvNovel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ENTER_WRITE_NOVEL_CODE) {
                initData();
            } else if (requestCode == ENTER_DETAIL_NOVEL_CODE) {
                initData();
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.llAddNovel || id == R.id.ivAdd) {
            // Resets the static list field on NovelManagerActivity before launching it, so nothing
            // set by an earlier launch is left there.
            NovelManagerActivity.sDetailNovelList = null;
            Intent intent = new Intent(mContext, NovelManagerActivity.class);
            startActivityForResult(intent, ENTER_WRITE_NOVEL_CODE);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.iv_edit) {
            mEditDialog = new BookEditDialog(mContext, null);
            // Maps a choice number to an action: 0 opens the detail screen, 1 renames, and any
            // other value deletes.
            BookListener choice = new BookListener() {
                @Override
                public void onBookListener(int pos) {
                    if (pos == 0) {
                        // The list object itself and the row position go through static fields,
                        // not through the intent.
                        DetailNovelActivity.sDetailNovelList = mNovelBeans;
                        DetailNovelActivity.sCurrentPosition = position;
                        Intent intent = new Intent(mContext, DetailNovelActivity.class);
                        startActivityForResult(intent, ENTER_DETAIL_NOVEL_CODE);
                    } else if (pos == 1) {
                        mRenameDialog = new RenameDialog(mContext);
                        mRenameDialog.setOldName(mNovelBeans.get(position).title);
                        mRenameDialog.setListener(novelName -> {
                            // Renames in memory, saves the whole sorted list, then initData reads
                            // it back from storage.
                            mNovelBeans.get(position).title = novelName;
                            SPUtils.getInstance().put("novel", GsonUtils.toJson(mNovelBeans));
                            initData();
                        });
                        mRenameDialog.show();
                    } else {
                        mDeleteDialog = new BookDeleteDialog(mContext);
                        mDeleteDialog.setmHint("确定删除\"" + mNovelBeans.get(position).title + "\"\n这本小说");
                        mDeleteDialog.setListener(new DeleteListener() {
                            @Override
                            public void onConfirm() {
                                // Removes by the position captured when the row was tapped, then
                                // saves the shorter list and reloads.
                                mNovelBeans.remove(position);
                                SPUtils.getInstance().put("novel", GsonUtils.toJson(mNovelBeans));
                                initData();
                            }
                        });
                        mDeleteDialog.show();
                    }
                }
            };
            // The sheet's edit, other and common options are the choices 0, 1 and 2: as on the
            // bookshelf, the common option deletes.
            mEditDialog.setListener(new BookActionListener() {
                @Override
                public void onBookOption() {
                }

                @Override
                public void edit() {
                    choice.onBookListener(0);
                }

                @Override
                public void onCommonOption() {
                    choice.onBookListener(2);
                }

                @Override
                public void onOtherOption() {
                    choice.onBookListener(1);
                }
            });
            mEditDialog.show();
        } else {
            DetailNovelActivity.sDetailNovelList = mNovelBeans;
            DetailNovelActivity.sCurrentPosition = position;
            Intent intent = new Intent(mContext, DetailNovelActivity.class);
            startActivityForResult(intent, ENTER_DETAIL_NOVEL_CODE);
        }
    }

    /**
     * Sorts by time, newest first; novels with equal times keep their stored order.
     */
    private void getSortShotBefore(List<NovelBean> datas) {
        //用Collections直接排序
        Collections.sort(datas, (o1, o2) -> {
            // Every stored time must match this pattern. A failed parse gives null, and compareTo
            // needs a Date.
            Date date1 = stringToDate(o1.time, "yyyy-MM-dd HH:mm:ss");
            Date date2 = stringToDate(o2.time, "yyyy-MM-dd HH:mm:ss");
            // The comparison is reversed, date2 against date1, so a later time sorts first.
            return date2.compareTo(date1);
        });
    }

    /**
     * Parsing through a ParsePosition returns null on a mismatch instead of throwing. A new
     * formatter, in the default locale, is built on each call.
     */
    public static Date stringToDate(String dateStr, String formatStr) {
        ParsePosition pos = new ParsePosition(0);
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.parse(dateStr, pos);
    }

    @Override
    public int getPageType() {
        return 3;
    }
}

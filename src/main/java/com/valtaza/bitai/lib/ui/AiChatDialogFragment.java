/*
 * Runs the chat conversation: it sends typed questions, shows messages in a vertical list, and
 * lets each message be regenerated, copied or deleted. Every request goes through the AiChatDialog
 * instance, which reports back to this fragment as its reply listener. The stop button shows on
 * each reply and hides when the request finishes. The list is fed by an observer attached to the
 * dialog's messages in initData. Copy and delete go through a reused popup that remembers its
 * message, and delete and clear-all only open confirmation dialogs whose callbacks do the work.
 */
package com.valtaza.bitai.lib.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.bitai.lib.R;
import com.valtaza.bitai.lib.databinding.FragmentAiChatDialogBinding;
import com.valtaza.bitai.lib.model.AiChatDialog;
import com.valtaza.bitai.lib.model.api.base.AiReply;
import com.valtaza.bitai.lib.model.api.base.AiReqRet;
import com.valtaza.bitai.lib.model.db.AiChatMsg;

import app.ui.callbacks.ChatFragmentClickListener;
import app.ui.callbacks.ListUpdateObserver;
import app.ui.callbacks.PopupDismissListener;
import listener.ChatReplyListener;
import app.callback.ConfirmDialogCallback;
import app.ads.CallbackDispatcher;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.DialogUtil;

public class AiChatDialogFragment extends BaseNoModelFragment<FragmentAiChatDialogBinding> implements ChatReplyListener
{
    /**
     * Created with the fragment; every send, stop and regenerate request goes through it.
     */
    public AiChatDialog chatDialog = new AiChatDialog();

    public AiChatMsgAdapter mMsgAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_ai_chat_dialog;
    }

    @Override
    public void initView() {
        // Both clicks come back through onClickCallback, which tells the views apart by identity.
        mDataBinding.btSend.setOnClickListener(this);
        mDataBinding.ivStop.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataBinding.recyclerView.setLayoutManager(linearLayoutManager);

        mMsgAdapter = new AiChatMsgAdapter();
        // Only these two child views report clicks to onItemClickCallback.
        mMsgAdapter.addChildClickViewIds(R.id.tv_reply, R.id.ll_copy);
        mMsgAdapter.setOnItemChildClickListener(this);
        mDataBinding.recyclerView.setAdapter(mMsgAdapter);
    }

    @Override
    public void initData() {
        // The observer is bound to this fragment as its lifecycle owner, so list updates follow
        // the fragment's lifecycle.
        chatDialog.getMessages().observe(this, new ListUpdateObserver(this, 0));
    }

    @Override
    public void onClickCallback(View v) {
        if (v == mDataBinding.btSend) {
            clickSend();
        } else if (v == mDataBinding.ivStop) {
            chatDialog.stopReply();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // 重新生成
        if (view.getId() == R.id.tv_reply) {
            // Passes this fragment as the listener, so the stop button also shows and hides for
            // the regenerated reply.
            chatDialog.updateReply(mMsgAdapter.getItem(position), this);
        } else if (view.getId() == R.id.ll_copy) {
            showMoreFunc(view, mMsgAdapter.getItem(position));
        }
    }

    private PopupWindow mPopupWindow;

    /**
     * The message the popup was last opened for; copy and delete act on it, not on whichever row
     * is tapped later.
     */
    private AiChatMsg mShowMoreFuncMsg;

    // Entry points for the popup click listeners, which live outside this class
    public static void dispatchCopyClick(AiChatDialogFragment fragment, View view) {
        fragment.copyFromMoreFunc(view);
    }

    public static void dispatchDeleteClick(AiChatDialogFragment fragment, View view) {
        fragment.deleteFromMoreFunc(view);
    }

    private void copyFromMoreFunc(View moreView){
        // Assumes showMoreFunc ran first, since mShowMoreFuncMsg and mPopupWindow are set only
        // there.
        copyMsgContent(mShowMoreFuncMsg);
        mPopupWindow.dismiss();
    }

    private void deleteFromMoreFunc(View moreView){
        delMsg(mShowMoreFuncMsg);
        mPopupWindow.dismiss();
    }

    /**
     * 显示更多功能（复制/删除）弹窗
     *
     * @param anchor 锚点
     */
    private void showMoreFunc(View anchor, AiChatMsg aiChatMsg) {
        // Set before the popup shows so that its handlers act on this message.
        mShowMoreFuncMsg = aiChatMsg;
        // Any popup still showing is closed first, and then the same window is shown again at the
        // new anchor.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }

        // The window and its two listeners are built once and reused for every later message.
        if (mPopupWindow == null) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_chat_copy_delete, null);
            contentView.findViewById(R.id.tv_copy).setOnClickListener(new ChatFragmentClickListener(this,0));
            contentView.findViewById(R.id.tv_delete).setOnClickListener(new ChatFragmentClickListener(this,1));

            mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);
            // The interceptor is given the window itself, and touches outside it are let through.
            mPopupWindow.setTouchInterceptor(new PopupDismissListener(mPopupWindow));
        }

        mPopupWindow.showAsDropDown(anchor);
    }


    @Override
    public void onGetReply(@NonNull AiReply aiReply) {
        // Checked first so that later replies skip the visibility change once the button is
        // showing.
        if (mDataBinding.ivStop.getVisibility() != View.VISIBLE) {
            mDataBinding.ivStop.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinish(AiReqRet aiReqRet) {
        // Hides the stop button whatever result aiReqRet carries.
        mDataBinding.ivStop.setVisibility(View.GONE);
    }

    private void clickSend() {
        String question = mDataBinding.et.getText().toString();
        // Empty input only shows a toast; nothing is sent and the field keeps its text.
        if (TextUtils.isEmpty(question)) {
            ToastUtils.showShort(R.string.ai_input_content);
            return;
        }
        chatDialog.sendMsg(question, this);
        // The field is cleared only after the question has been handed off.
        mDataBinding.et.setText("");
    }

    private void copyMsgContent(AiChatMsg aiChatMsg) {
        ClipboardUtils.copyText(aiChatMsg.content);
        ToastUtils.showShort(R.string.ai_copy_done);
    }

    private void delMsg(AiChatMsg msg) {
        String title = getString(R.string.stk_warm_prompt);
        String content = getString(R.string.ai_delete_this_msg);
        String sure = getString(R.string.stk_sure);
        String cancel = getString(R.string.stk_cancel);
        // Only asks for confirmation; the message and the rest of the work are passed to the
        // ConfirmDialogCallback.
        DialogUtil.asConfirm(getContext(), title, content, sure, cancel,
            new ConfirmDialogCallback(this, msg, 8, false), null, false);
    }

    public void clearData() {
        // Reached from the activity's clear button. Like delMsg, it only asks, and the clearing is
        // left to the callback.
        DialogUtil.asConfirm(getContext(), getString(R.string.stk_warm_prompt),
            getString(R.string.ai_are_you_sure_clear_msg),
            getString(R.string.stk_sure),
            getString(R.string.stk_cancel),
            new CallbackDispatcher(this, 5),
            null,
            false);
    }
}

/*
 * Hosts the chat screen: it makes the status bar transparent with dark text, wires the back and
 * clear buttons, and adds a chat fragment into its container, which receives the clear requests.
 */
package com.valtaza.bitai.lib.ui;

import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.valtaza.bitai.lib.R;
import com.valtaza.bitai.lib.databinding.ActivityAiChatDialogBinding;

import app.ui.callbacks.ChatActivityClickListener;
import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.StatusBarUtils;

/**
 * ai聊天窗口
 */
public class AiChatDialogActivity extends BaseNoModelActivity<ActivityAiChatDialogBinding>
{
    private AiChatDialogFragment mFragment;

    // Entry points for the click listeners, which live outside this class
    public static void dispatchBackClick(AiChatDialogActivity activity, View view) {
        activity.handleBackClick(view);
    }

    public static void dispatchClearClick(AiChatDialogActivity activity, View view) {
        activity.handleClearClick(view);
    }

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusTransparent(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_ai_chat_dialog;
    }

    @Override
    public void initView() {
        // Both buttons use one listener class, told apart only by the int passed along with this
        // activity.
        mDataBinding.ivBack.setOnClickListener(new ChatActivityClickListener(this, 0));
        mDataBinding.ivClear.setOnClickListener(new ChatActivityClickListener(this, 1));

        // The fragment reference is kept because the clear button acts on it; the field stays null
        // until initView runs.
        mFragment = new AiChatDialogFragment();
        FragmentUtils.add(getSupportFragmentManager(), mFragment, R.id.fl_main);
    }

    private void handleClearClick(View v) {
        // Only opens the fragment's confirmation dialog; no messages are cleared here.
        mFragment.clearData();
    }

    private void handleBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void initData() {
    }
}

/*
 * Drives the AI chat screen end to end under Robolectric. Each test builds AiChatDialogActivity,
 * types into its fragment and taps its views, then polls with waitFor, which keeps running the
 * main looper until the streamed reply or the store change shows. The test servers, started once
 * per class, answer the chat and the API-address lookup. The expected replies show the server
 * numbering its answers to a question and counting the question's characters: 你好世界 gives 第1次回答 and
 * 共4个字.
 */
package flc.ast.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static flc.ast.Background.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.valtaza.bitai.lib.R;
import com.valtaza.bitai.lib.model.api.bit.BitAiChat;
import com.valtaza.bitai.lib.model.db.AiChatDbManager;
import com.valtaza.bitai.lib.model.db.AiChatMsg;
import com.valtaza.bitai.lib.ui.AiChatDialogActivity;
import com.valtaza.bitai.lib.ui.AiChatDialogFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stark.common.apis.stk.ApiUrlApi;
import standin.StandInServers;

/** The AI chat against the stand-in chat and API-address servers, which the tests start. */
@RunWith(RobolectricTestRunner.class)
public class AiChatTest {
    /**
     * Shared by every test in the class and stopped once after the last one.
     */
    private static StandInServers servers;

    @BeforeClass
    public static void startServers() throws Exception {
        // With port 0 each socket takes any free port, so these servers do not clash with the
        // fixed ports Start uses.
        servers = new StandInServers(0, 0, 0);
        // The property must be set before a screen is built so the address lookup goes to the port
        // actually bound.
        System.setProperty(ApiUrlApi.SERVER_PROPERTY, "http://127.0.0.1:" + servers.apiUrl.getAddress().getPort());
    }

    @AfterClass
    public static void stopServers() {
        servers.stop();
    }

    @Before
    public void freshStore() {
        // Utils.init comes first so SPUtils has a context.
        Utils.init(RuntimeEnvironment.getApplication());
        // Nulling the shared manager and clearing the bitAiChat preferences, key_api_url included,
        // keeps one test's history and saved address out of the next.
        AiChatDbManager.sInstance = null;
        SPUtils.getInstance("bitAiChat").clear();
        // The fast default line delay is restored because some tests raise it to act in the middle
        // of a reply.
        StandInServers.lineDelayMs = 10;
    }

    private static AiChatDialogFragment fragment(ActivityController<AiChatDialogActivity> c) {
        // The chat fragment must be the activity's first fragment.
        return (AiChatDialogFragment) c.get().getSupportFragmentManager().getFragments().get(0);
    }

    private static List<AiChatMsg> msgs(AiChatDialogFragment f) {
        return f.mMsgAdapter.getData();
    }

    private static void send(AiChatDialogFragment f, String text) {
        f.mDataBinding.et.setText(text);
        f.mDataBinding.btSend.performClick();
    }

    private static View childOf(AiChatDialogFragment f, int position, int id) {
        // Without a measure and layout the RecyclerView creates no view holders, so
        // findViewHolderForAdapterPosition would return null.
        f.mDataBinding.recyclerView.measure(0, 0);
        f.mDataBinding.recyclerView.layout(0, 0, 1080, 1920);
        return f.mDataBinding.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void sentMessageGetsStreamedReplyThatStaysAfterReopening() {
        ActivityController<AiChatDialogActivity> c = Robolectric.buildActivity(AiChatDialogActivity.class).setup();
        AiChatDialogFragment f = fragment(c);
        send(f, "你好世界");
        // The sent message sits at 0 and the reply at 1, and the wait lasts until the streamed
        // reply is complete.
        waitFor(() -> msgs(f).size() == 2 && "第1次回答：「你好世界」共4个字。".equals(msgs(f).get(1).content));
        assertEquals("你好世界", msgs(f).get(0).content);
        // The first send saved the chat address that the API-address server returned.
        assertEquals(servers.chatUrl(), SPUtils.getInstance("bitAiChat").getString("key_api_url"));
        c.pause().stop().destroy();

        // A new activity over the same store must load both messages again.
        AiChatDialogFragment again = fragment(Robolectric.buildActivity(AiChatDialogActivity.class).setup());
        waitFor(() -> msgs(again).size() == 2);
        assertEquals("第1次回答：「你好世界」共4个字。", msgs(again).get(1).content);
    }

    @Test
    public void emptyMessageSendsNothing() {
        AiChatDialogFragment f = fragment(Robolectric.buildActivity(AiChatDialogActivity.class).setup());
        send(f, "");
        shadowOf(Looper.getMainLooper()).idle();
        // An empty message adds nothing and starts no request.
        assertTrue(msgs(f).isEmpty());
        assertTrue(!f.chatDialog.isHandlingChatReq);
    }

    @Test
    public void stoppedReplyKeepsItsPartAndRegenerateReplacesIt() {
        AiChatDialogFragment f = fragment(Robolectric.buildActivity(AiChatDialogActivity.class).setup());
        // With 300 ms between streamed lines the stop tap lands while the reply is still arriving.
        StandInServers.lineDelayMs = 300;
        send(f, "停下来吧朋友们");
        waitFor(() -> msgs(f).size() == 2);
        f.mDataBinding.ivStop.performClick();
        waitFor(() -> !f.chatDialog.isHandlingChatReq);
        String part = msgs(f).get(1).content;
        // Whatever was kept must be a beginning of the full reply.
        assertTrue(part, "第1次回答：「停下来吧朋友们」共7个字。".startsWith(part) && part.length() < 21);
        assertEquals(View.GONE, f.mDataBinding.ivStop.getVisibility());

        StandInServers.lineDelayMs = 10;
        // The reply view of row 1 goes to the fragment's item-click handler, which requests that
        // reply again. Getting 第2次 with the count still two shows the old reply was replaced, not
        // appended.
        f.onItemClickCallback(f.mMsgAdapter, childOf(f, 1, R.id.tv_reply), 1);
        // The job ends with the request over and its whole reply shown; the list follows the store a little later.
        waitFor(() -> !f.chatDialog.isHandlingChatReq && "第2次回答：「停下来吧朋友们」共7个字。".equals(msgs(f).get(1).content));
        assertEquals(2, msgs(f).size());
    }

    @Test
    public void replyCutOffByTheNetworkEndsAsAnError() throws Exception {
        // A separate server set is used so stopping it leaves the shared servers up; its chat
        // address is saved before the activity is built.
        StandInServers dropping = new StandInServers(0, 0, 0);
        BitAiChat.saveApiUrl(dropping.chatUrl());
        StandInServers.lineDelayMs = 300;
        AiChatDialogFragment f = fragment(Robolectric.buildActivity(AiChatDialogActivity.class).setup());
        send(f, "断线了吗朋友们");
        waitFor(() -> msgs(f).size() == 2);
        // Stopping the server mid-stream cuts the connection, and the reply becomes the error
        // text.
        dropping.stop();
        waitFor(() -> !f.chatDialog.isHandlingChatReq && "Network error.".equals(msgs(f).get(1).content));
    }

    @Test
    public void copyDeleteAndClearActOnConfirmedMessages() {
        ActivityController<AiChatDialogActivity> c = Robolectric.buildActivity(AiChatDialogActivity.class).setup();
        AiChatDialogFragment f = fragment(c);
        send(f, "一");
        waitFor(() -> msgs(f).size() == 2 && !f.chatDialog.isHandlingChatReq);
        send(f, "二");
        waitFor(() -> msgs(f).size() == 4 && !f.chatDialog.isHandlingChatReq);

        // A click on the copy area opens a popup whose tv_copy puts the reply on the clipboard.
        f.onItemClickCallback(f.mMsgAdapter, childOf(f, 1, R.id.ll_copy), 1);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_copy).performClick();
        ClipboardManager cm = (ClipboardManager) c.get().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(msgs(f).get(1).content, cm.getPrimaryClip().getItemAt(0).getText().toString());

        f.onItemClickCallback(f.mMsgAdapter, childOf(f, 0, R.id.ll_copy), 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        // Delete asks for confirmation first, so nothing is removed until the positive button is
        // clicked.
        assertEquals(4, msgs(f).size());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> msgs(f).size() == 3);
        // With 一 gone, the list reads reply one, 二, reply two.
        assertEquals("二", msgs(f).get(1).content);

        // Clear is on the activity's bar and also waits for confirmation.
        c.get().mDataBinding.ivClear.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> msgs(f).isEmpty());
    }

    @Test
    public void notFoundAddressIsLookedUpAgain() {
        // A path the server does not serve answers 404, which shows as the reply Not Found and
        // makes the app look the address up again.
        BitAiChat.saveApiUrl(servers.chatUrl().replace("chat-process", "gone"));
        AiChatDialogFragment f = fragment(Robolectric.buildActivity(AiChatDialogActivity.class).setup());
        send(f, "在吗");
        waitFor(() -> !f.chatDialog.isHandlingChatReq && msgs(f).size() == 2);
        assertEquals("Not Found", msgs(f).get(1).content);
        waitFor(() -> servers.chatUrl().equals(SPUtils.getInstance("bitAiChat").getString("key_api_url")));
        send(f, "在吗");
        // The server never answered 在吗 before, so this reply is its first.
        waitFor(() -> msgs(f).size() == 4 && "第1次回答：「在吗」共2个字。".equals(msgs(f).get(3).content));
    }
}

/*
 * Sends a prompt to an HTTP chat endpoint on a background task and streams the response, line by
 * line, to a listener on the UI thread. sendMsg gives each request its own stop flag and starts a
 * ChatRequest. internalChatProcess posts the body, reads the stream through readData, and reports
 * failures to the listener. The endpoint URL comes from shared preferences and falls back to a
 * built-in default. After a 404 or a connection reset, a new URL is requested through ApiUrlApi.
 */
package com.valtaza.bitai.lib.model.api.bit;

import callback.ApiUrlCallback;

import listener.ChatReplyListener;

import task.ActionRunnable;
import task.ChatRequest;

import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.valtaza.bitai.lib.model.api.base.AiErr;
import com.valtaza.bitai.lib.model.api.base.AiReply;
import com.valtaza.bitai.lib.model.api.base.AiReqRet;
import com.valtaza.bitai.lib.model.api.base.IAiChat;

import app.task.TaskRunner;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

import stark.common.apis.stk.ApiUrlApi;
import stark.common.apis.stk.ApiUrlType;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;

@Keep
public class BitAiChat implements IAiChat {

    public static final String TAG = BitAiChat.class.getSimpleName();
    /**
     * Used only while no URL has been saved under key_api_url.
     */
    private static final String defApiUrl = "https://ai-service.example/api/chat-process";

    /**
     * The stop flag of the latest request: each sendMsg gives its request a new one, so stopReply
     * stops the reply being streamed now and a later request doesn't clear it.
     */
    private volatile AtomicBoolean isStopReply = new AtomicBoolean();

    public BitAiChat() {
    }

    @Override
    public void sendMsg(String content, String parentMsgId, @NonNull ChatReplyListener listener) {
        isStopReply = new AtomicBoolean();
        RxUtil.create(new ChatRequest(this, content, parentMsgId, listener, isStopReply));
    }

    @Override
    public void stopReply() {
        isStopReply.set(true);
    }

    /**
     * Runs one blocking request and returns its outcome. The result starts as NET_ERR, so any
     * exception, including one thrown mid-stream, leaves a network error; a non-200 status becomes
     * SERVER_BACK_ERR with the server's status message.
     */
    @WorkerThread
    public final AiReqRet internalChatProcess(String content, String parentMsgId, ChatReplyListener listener, AtomicBoolean stopReply) {
        AiReqRet ret = new AiReqRet();
        ret.code = AiErr.NET_ERR;
        ret.msg = "Network error.";
        HttpURLConnection connection = null;
        try {
            // Read on every call, so a URL saved after a failure is used from the next request on.
            URL requestUrl = new URL(getApiUrl());
            connection = (HttpURLConnection) requestUrl.openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json, text/plain, */*");
            connection.setRequestProperty("Accept-Language", "zh-CN,zh;q=0.9");
            // The body is the param's toString() encoded as UTF-8. The stream is written and
            // closed before getResponseCode, which waits for the server's answer.
            String param = BitAiReqParam.create(content, parentMsgId).toString();
            connection.setDoOutput(true);
            DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
            outputStream.write(param.getBytes("UTF-8"));
            outputStream.flush();
            outputStream.close();
            int code = connection.getResponseCode();
            Log.i(TAG, "internalChatProcess code = " + code);
            if (code != HttpURLConnection.HTTP_OK) {
                ret.code = AiErr.SERVER_BACK_ERR;
                ret.msg = connection.getResponseMessage();
                // A 404 starts an asynchronous fetch of a new endpoint, but this request still
                // ends with SERVER_BACK_ERR.
                if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                    getApiUrlFromServer();
                }
            } else {
                InputStream inputStream = connection.getInputStream();
                readData(inputStream, listener, stopReply);
                // Success only once the whole stream is read: a dropped connection stays a network error.
                ret.code = AiErr.SUCCESS;
                ret.msg = "Request success";
            }
        } catch (Exception e) {
            e.printStackTrace();
            String errMsg = e.getMessage();
            Log.e(TAG, "errMsg = " + errMsg);
            // Only an exception whose message is exactly Connection reset, in any letter case,
            // starts the fetch; a timeout, for example, does not.
            if (errMsg != null && errMsg.equalsIgnoreCase("Connection reset")) {
                getApiUrlFromServer();
            }
        } finally {
            if (connection != null) {
                // Runs on success, failure and exception alike.
                connection.disconnect();
            }
        }
        if (ret.code != AiErr.SUCCESS) {
            // Only failures are reported here, on the UI thread with the filled AiReqRet; on
            // success the listener has already had the reply line by line.
            ThreadUtils.runOnUiThread(new ActionRunnable(0, ret, listener));
        }
        return ret;
    }

    @WorkerThread
    private boolean readData(@NonNull InputStream inputStream, @NonNull ChatReplyListener listener, AtomicBoolean stopReply) throws IOException {
        boolean isReadSuccess;
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        isReadSuccess = true;

        while ((line = bufferedReader.readLine()) != null) {
            if (!stopReply.get()) {
                ThreadUtils.runOnUiThread(new TaskRunner(line, listener, 2, false));
            } else {
                break;
            }
        }

        // Closing the reader also closes the connection's input stream.
        IOUtil.close(bufferedReader);

        return isReadSuccess;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 服务器地址
    ///////////////////////////////////////////////////////////////////////////

    private static final String key_api_url = "key_api_url";

    /**
     * One static preferences store named bitAiChat, shared by all instances and the static
     * helpers.
     */
    private static SPUtils sSpUtils = SPUtils.getInstance("bitAiChat");

    private static String getApiUrl() {
        return sSpUtils.getString(key_api_url, defApiUrl);
    }

    // 从服务器重新获取接口地址。
    private void getApiUrlFromServer() {
        // Asynchronous; the callback decides what is done with the fetched URL.
        ApiUrlApi.instance().getApiUrlByType(null, ApiUrlType.BIT_AI_ASSISTANT, new ApiUrlCallback(14));
    }

    /**
     * Replaces the built-in default for every later getApiUrl call.
     */
    public static void saveApiUrl(String url) {
        sSpUtils.put(key_api_url, url);
    }

    /**
     * True once saveApiUrl has stored any value under key_api_url.
     */
    public static boolean hasSavedApiUrl() {
        return sSpUtils.contains(key_api_url);
    }

    /**
     * Wraps ret.msg as the reply text and leaves id and parentMessageId null. A stored copy of
     * this reply could not become a parent in AiChatDialog's lookup, which needs a non-empty
     * msgId.
     */
    public static void deliverReply(AiReqRet ret, ChatReplyListener l) {
        AiReply aiReply = new AiReply();
        aiReply.text = ret.msg;
        l.onGetReply(aiReply);
    }

}

/*
 * Keeps one chat conversation, keyed by a dialog id, in the tb_chat_msg table and sends new
 * prompts to the AI through the AiChatter singleton. sendMsg looks up the latest stored AI reply
 * that has a message id, so the new prompt continues that thread. It then stores the user's
 * message and hands the request off with a callback that holds this dialog and the listener.
 * updateReply resends an earlier prompt with the same parent to get a new answer, and stopReply
 * stops the reply being streamed. The isHandlingChatReq flag is shared by both send paths, and
 * reads and deletes go straight through the Room DAO implementation's database.
 */
package com.valtaza.bitai.lib.model;

import dao.AiChatMsgDao_Impl;

import listener.ChatReplyListener;

import storage.AiChatMsgDao;
import storage.ChatMsgQuery;

import android.database.Cursor;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valtaza.bitai.lib.model.api.AiChatter;
import com.valtaza.bitai.lib.model.api.base.AiReply;
import com.valtaza.bitai.lib.model.db.AiChatDbManager;
import com.valtaza.bitai.lib.model.db.AiChatMsg;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.MD5Utils;

/**
 * 1个AiChatDialog内有多条AiChatMsg。
 */
@Keep
public class AiChatDialog {

    /**
     * Guard shared by sendMsg and updateReply: while it is true, both return without doing
     * anything. Within this class only the constructor sets it to false, and it is public, so code
     * outside this class must clear it before another request is accepted.
     */
    public boolean isHandlingChatReq; // 是否正在处理聊天请求

    /**
     * Key written into every message this dialog stores and bound as the parameter of each of its
     * queries.
     */
    private String dialogId;

    public AiChatDialog(@NonNull String dialogId) {
        this.dialogId = dialogId;
        isHandlingChatReq = false;
    }

    /**
     * Uses the 16-character MD5 of a fixed string, so every dialog built without an id gets the
     * same id and shares one stored history.
     */
    public AiChatDialog() {
        this(MD5Utils.strToMd5By16("AiChatDialog_defaultId"));
    }

    /**
     * Public entry point: finds the parent message id, then delegates to the private sendMsg. It
     * runs a blocking Room query, so Room rejects it on the main thread unless the database allows
     * main-thread queries.
     */
    public void sendMsg(String content, ChatReplyListener listener) {
        // The cast reaches the Room DAO implementation so that its database field can run the raw
        // query below.
        AiChatMsgDao_Impl daoImpl = (AiChatMsgDao_Impl) dao();
        // 查询本对话中最近一条带msgId的AI回复
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from tb_chat_msg where dialogId=? and isSend=0 and length(msgId)>0 order by id desc limit 1",
                1);
        // Binds the query's only placeholder. In that query a NULL msgId has a NULL length, which
        // fails length(msgId)>0 just as an empty id does, so only replies that carry a real id can
        // become the parent.
        if (dialogId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, dialogId);
        }
        RoomDatabase database = daoImpl.database;
        // Room throws here if the thread is inside a suspending transaction, because this query
        // blocks.
        database.assertNotSuspendingTransaction();
        // Runs with no cursor copy and no cancellation signal; the cursor must be closed in the
        // finally block below.
        Cursor cursor = DBUtil.query(database, query, false, null);
        AiChatMsg lastAiMsg;
        try {
            // Each lookup throws if the column is missing, so a schema change to tb_chat_msg fails
            // here rather than leaving fields silently empty.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dialogIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dialogId");
            int isSendIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSend");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int sendContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendContent");
            int msgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msgId");
            int parentMsgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentMsgId");
            int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateTime");
            // limit 1 gives at most one row; with none, for example in a new dialog, lastAiMsg
            // becomes null.
            if (cursor.moveToFirst()) {
                lastAiMsg = new AiChatMsg();
                lastAiMsg.id = cursor.getInt(idIndex);
                if (cursor.isNull(dialogIdIndex)) {
                    lastAiMsg.dialogId = null;
                } else {
                    lastAiMsg.dialogId = cursor.getString(dialogIdIndex);
                }
                // Stored as an integer; any nonzero value counts as a sent message.
                lastAiMsg.isSend = cursor.getInt(isSendIndex) != 0;
                if (cursor.isNull(contentIndex)) {
                    lastAiMsg.content = null;
                } else {
                    lastAiMsg.content = cursor.getString(contentIndex);
                }
                if (cursor.isNull(sendContentIndex)) {
                    lastAiMsg.sendContent = null;
                } else {
                    lastAiMsg.sendContent = cursor.getString(sendContentIndex);
                }
                if (cursor.isNull(msgIdIndex)) {
                    lastAiMsg.msgId = null;
                } else {
                    lastAiMsg.msgId = cursor.getString(msgIdIndex);
                }
                if (cursor.isNull(parentMsgIdIndex)) {
                    lastAiMsg.parentMsgId = null;
                } else {
                    lastAiMsg.parentMsgId = cursor.getString(parentMsgIdIndex);
                }
                lastAiMsg.dateTime = cursor.getLong(dateTimeIndex);
            } else {
                lastAiMsg = null;
            }
        } finally {
            // These run even if mapping throws; release returns the pooled query object to Room,
            // so it must not be used afterwards.
            cursor.close();
            query.release();
        }
        String parentMsgId;
        // Only msgId from the row is used. For example, if the last reply has msgId "r7", the new
        // prompt goes out with parentMsgId "r7"; with no earlier reply it goes out with null.
        if (lastAiMsg != null) {
            parentMsgId = lastAiMsg.msgId;
        } else {
            parentMsgId = null;
        }
        sendMsg(content, parentMsgId, listener);
    }

    private void sendMsg(String content, String parentMsgId, ChatReplyListener listener) {
        // If a request is already in progress the call is dropped entirely, and the message is not
        // even stored.
        if (isHandlingChatReq) {
            return;
        }
        // Set before the insert and the network call, so a second send arriving meanwhile is
        // refused.
        isHandlingChatReq = true;
        // The user's message is stored before the request goes out, so observers of getMessages
        // see it whatever the request's outcome.
        addMsg(createSendMsg(content));
        // The callback gets this dialog, the prompt text and the listener; what happens with the
        // reply is decided there.
        AiChatter.getInstance().sendMsg(content, parentMsgId, new handler.ChatCallback(2, this, content, listener));
    }

    /**
     * 更新回复。
     *
     * @param msg      AI回复消息记录。
     * @param listener 监听器。
     */
    public void updateReply(AiChatMsg msg, ChatReplyListener listener) {
        // Same guard as sendMsg. No new user message is stored, because the prompt is the one the
        // old reply already answered.
        if (isHandlingChatReq) {
            return;
        }
        isHandlingChatReq = true;
        // Resends the old reply's sendContent with its parentMsgId, which is the parent that reply
        // itself answered, so the AI answers the same prompt in the same thread again. The
        // callback gets the old message instead of the content.
        AiChatter.getInstance().sendMsg(msg.sendContent, msg.parentMsgId, new handler.ChatCallback(3, this, msg, listener));
    }

    /**
     * Goes to the shared AiChatter, so it stops whichever reply that singleton is streaming,
     * whatever dialog sent it.
     */
    public void stopReply() {
        AiChatter.getInstance().stopReply();
    }

    /**
     * The LiveData loads this dialog's rows through ChatMsgQuery when observed and again after
     * each change to tb_chat_msg.
     */
    public LiveData<List<AiChatMsg>> getMessages() {
        AiChatMsgDao_Impl daoImpl = (AiChatMsgDao_Impl) dao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from tb_chat_msg where dialogId=?", 1);
        if (dialogId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, dialogId);
        }
        return daoImpl.database.getInvalidationTracker()
                .createLiveData(new String[]{"tb_chat_msg"}, false, new ChatMsgQuery(daoImpl, query));
    }

    /**
     * Deletes one stored message, matched by the entity's primary key, inside a transaction; null
     * is ignored. The call blocks, like the queries in this class.
     */
    public void delMessage(AiChatMsg msg) {
        if (msg == null) {
            return;
        }
        AiChatMsgDao_Impl daoImpl = (AiChatMsgDao_Impl) dao();
        RoomDatabase database = daoImpl.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            daoImpl.deletionAdapter.handle(msg);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Loads every row of this dialog into entities, then deletes that list.
     */
    public void delAllMessages() {
        AiChatMsgDao_Impl daoImpl = (AiChatMsgDao_Impl) dao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from tb_chat_msg where dialogId=?", 1);
        if (dialogId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, dialogId);
        }
        RoomDatabase database = daoImpl.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<AiChatMsg> msgLi;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dialogIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dialogId");
            int isSendIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSend");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int sendContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendContent");
            int msgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msgId");
            int parentMsgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentMsgId");
            int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateTime");
            // Sized from the row count so the list doesn't need to grow while rows are copied.
            msgLi = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                AiChatMsg msg = new AiChatMsg();
                msg.id = cursor.getInt(idIndex);
                if (cursor.isNull(dialogIdIndex)) {
                    msg.dialogId = null;
                } else {
                    msg.dialogId = cursor.getString(dialogIdIndex);
                }
                msg.isSend = cursor.getInt(isSendIndex) != 0;
                if (cursor.isNull(contentIndex)) {
                    msg.content = null;
                } else {
                    msg.content = cursor.getString(contentIndex);
                }
                if (cursor.isNull(sendContentIndex)) {
                    msg.sendContent = null;
                } else {
                    msg.sendContent = cursor.getString(sendContentIndex);
                }
                if (cursor.isNull(msgIdIndex)) {
                    msg.msgId = null;
                } else {
                    msg.msgId = cursor.getString(msgIdIndex);
                }
                if (cursor.isNull(parentMsgIdIndex)) {
                    msg.parentMsgId = null;
                } else {
                    msg.parentMsgId = cursor.getString(parentMsgIdIndex);
                }
                msg.dateTime = cursor.getLong(dateTimeIndex);
                msgLi.add(msg);
            }
        } finally {
            cursor.close();
            query.release();
        }
        // An empty dialog skips the write and starts no transaction.
        if (msgLi.size() > 0) {
            AiChatMsgDao_Impl delDao = (AiChatMsgDao_Impl) dao();
            RoomDatabase delDatabase = delDao.database;
            delDatabase.assertNotSuspendingTransaction();
            delDatabase.beginTransaction();
            try {
                // All listed rows are deleted in this one transaction: if any delete throws,
                // endTransaction runs without success and nothing is removed.
                delDao.deletionAdapter.handleMultiple(msgLi);
                delDatabase.setTransactionSuccessful();
            } finally {
                delDatabase.endTransaction();
            }
        }
    }

    /**
     * Builds the user's outgoing message with no msgId or parentMsgId and isSend true, so the
     * parent lookup in sendMsg never picks it.
     */
    private AiChatMsg createSendMsg(String content) {
        AiChatMsg msg = new AiChatMsg();
        msg.dialogId = dialogId;
        msg.content = content;
        msg.dateTime = System.currentTimeMillis();
        msg.isSend = true;
        return msg;
    }

    /**
     * Fetched from the AiChatDbManager singleton on every call. The methods above cast it to
     * AiChatMsgDao_Impl, so any other implementation makes them throw ClassCastException.
     */
    public final AiChatMsgDao dao() {
        return AiChatDbManager.getInstance().aiChatMsgDao();
    }

    /**
     * Narrows the long row id returned by the DAO to int.
     */
    private int addMsg(AiChatMsg msg) {
        return (int) dao().addMsg(msg);
    }

    /**
     * Builds a stored AI reply for this dialog. It keeps sendContent and the reply's
     * parentMessageId so that updateReply can resend the same prompt to the same parent, and its
     * msgId is what the next sendMsg lookup picks as parent. A null reply throws on reply.text.
     */
    public final AiChatMsg createReceiveMsg(String sendContent, AiReply reply) {
        AiChatMsg msg = new AiChatMsg();
        msg.dialogId = dialogId;
        msg.isSend = false;
        msg.content = reply.text;
        msg.msgId = reply.id;
        msg.parentMsgId = reply.parentMessageId;
        msg.sendContent = sendContent;
        msg.dateTime = System.currentTimeMillis();
        return msg;
    }

}

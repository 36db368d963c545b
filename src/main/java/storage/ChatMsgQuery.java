/*
 * Runs a prepared Room query against the chat database and maps each cursor row into an AiChatMsg,
 * returning them as a list in cursor order. Each call opens and closes its own cursor, so the same
 * object can be called repeatedly; the query statement itself is released only when the object is
 * finalized.
 */
package storage;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valtaza.bitai.lib.model.db.AiChatDatabase_Impl;
import com.valtaza.bitai.lib.model.db.AiChatMsg;

import dao.AiChatMsgDao_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ChatMsgQuery implements Callable {
    public final AiChatMsgDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public ChatMsgQuery(AiChatMsgDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor cursorQuery = DBUtil.query((AiChatDatabase_Impl) this.dao.database, this.statement, false, null);
        try {
            // Indices are resolved by name once, before the loop; a missing column makes
            // getColumnIndexOrThrow throw instead of reading a wrong column.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int dialogIdIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dialogId");
            int isSendIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isSend");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "content");
            int sendContentIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sendContent");
            int msgIdIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "msgId");
            int parentMsgIdIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "parentMsgId");
            int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dateTime");
            // Sized from the row count; a query with no rows returns an empty list, not null.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                AiChatMsg aiChatMsg = new AiChatMsg();
                aiChatMsg.id = cursorQuery.getInt(idIndex);
                // Nullable TEXT columns are checked with isNull so an SQL NULL stays a Java null.
                if (cursorQuery.isNull(dialogIdIndex)) {
                    aiChatMsg.dialogId = null;
                } else {
                    aiChatMsg.dialogId = cursorQuery.getString(dialogIdIndex);
                }
                // isSend is stored as INTEGER; any nonzero value reads as true, matching the 1 or
                // 0 the adapters bind.
                aiChatMsg.isSend = cursorQuery.getInt(isSendIndex) != 0;
                if (cursorQuery.isNull(contentIndex)) {
                    aiChatMsg.content = null;
                } else {
                    aiChatMsg.content = cursorQuery.getString(contentIndex);
                }
                if (cursorQuery.isNull(sendContentIndex)) {
                    aiChatMsg.sendContent = null;
                } else {
                    aiChatMsg.sendContent = cursorQuery.getString(sendContentIndex);
                }
                if (cursorQuery.isNull(msgIdIndex)) {
                    aiChatMsg.msgId = null;
                } else {
                    aiChatMsg.msgId = cursorQuery.getString(msgIdIndex);
                }
                if (cursorQuery.isNull(parentMsgIdIndex)) {
                    aiChatMsg.parentMsgId = null;
                } else {
                    aiChatMsg.parentMsgId = cursorQuery.getString(parentMsgIdIndex);
                }
                aiChatMsg.dateTime = cursorQuery.getLong(dateTimeIndex);
                arrayList.add(aiChatMsg);
            }
            return arrayList;
        } finally {
            // The finally block closes the cursor even when a mapping step throws.
            cursorQuery.close();
        }
    }

    @Override
    public final void finalize() {
        // Releasing here ties the statement's lifetime to this object; call must not run after
        // finalization.
        this.statement.release();
    }
}

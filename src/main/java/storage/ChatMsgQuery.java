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

/**
 * Runs the given chat-message query and maps every row to an AiChatMsg; an empty result gives an
 * empty list.
 */
public final class ChatMsgQuery implements Callable {
    public final AiChatMsgDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public ChatMsgQuery(AiChatMsgDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // The false argument means no cancellation signal is passed, so the query runs to
        // completion.
        Cursor cursorQuery = DBUtil.query((AiChatDatabase_Impl) this.dao.database, this.statement, false, null);
        try {
            // Looks up columns by name, so the SELECT must include all eight or this throws.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dialogId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isSend");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "content");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sendContent");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "msgId");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "parentMsgId");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dateTime");
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                AiChatMsg aiChatMsg = new AiChatMsg();
                // Read with getInt, so an id beyond the int range would be truncated.
                aiChatMsg.id = cursorQuery.getInt(columnIndexOrThrow);
                if (cursorQuery.isNull(columnIndexOrThrow2)) {
                    aiChatMsg.dialogId = null;
                } else {
                    aiChatMsg.dialogId = cursorQuery.getString(columnIndexOrThrow2);
                }
                // Any nonzero value counts as true.
                aiChatMsg.isSend = cursorQuery.getInt(columnIndexOrThrow3) != 0;
                if (cursorQuery.isNull(columnIndexOrThrow4)) {
                    aiChatMsg.content = null;
                } else {
                    aiChatMsg.content = cursorQuery.getString(columnIndexOrThrow4);
                }
                if (cursorQuery.isNull(columnIndexOrThrow5)) {
                    aiChatMsg.sendContent = null;
                } else {
                    aiChatMsg.sendContent = cursorQuery.getString(columnIndexOrThrow5);
                }
                if (cursorQuery.isNull(columnIndexOrThrow6)) {
                    aiChatMsg.msgId = null;
                } else {
                    aiChatMsg.msgId = cursorQuery.getString(columnIndexOrThrow6);
                }
                if (cursorQuery.isNull(columnIndexOrThrow7)) {
                    aiChatMsg.parentMsgId = null;
                } else {
                    aiChatMsg.parentMsgId = cursorQuery.getString(columnIndexOrThrow7);
                }
                aiChatMsg.dateTime = cursorQuery.getLong(columnIndexOrThrow8);
                arrayList.add(aiChatMsg);
            }
            return arrayList;
        } finally {
            // Closes the cursor even when mapping throws.
            cursorQuery.close();
        }
    }

    @Override
    public final void finalize() {
        // Releases the pooled statement only when the object is garbage-collected, so reusing the
        // statement after that point is unsafe.
        this.statement.release();
    }
}

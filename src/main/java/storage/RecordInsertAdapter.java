/*
 * Room insertion adapter shared by two tables: kind 0 writes AiChatMsg rows into tb_chat_msg, any
 * other kind writes CalRecord rows into tb_cal_record. createQuery supplies the statement and bind
 * fills its placeholders in the same column order, so the two switches must stay in step.
 */
package storage;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valtaza.bitai.lib.model.db.AiChatMsg;
import com.valtaza.calculator.science.CalRecord;

public final class RecordInsertAdapter extends EntityInsertionAdapter {
    public final int kind;

    public RecordInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0: {
                AiChatMsg msg = (AiChatMsg) entity;
                // id goes to the nullif(?, 0) slot: an id of 0 becomes NULL and SQLite assigns a
                // new key, while a nonzero id such as 5 replaces any existing row 5.
                statement.bindLong(1, msg.id);
                if (msg.dialogId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, msg.dialogId);
                }
                // SQLite has no boolean type, so isSend is stored as 1 or 0.
                statement.bindLong(3, msg.isSend ? 1L : 0L);
                if (msg.content == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, msg.content);
                }
                if (msg.sendContent == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, msg.sendContent);
                }
                if (msg.msgId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, msg.msgId);
                }
                if (msg.parentMsgId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, msg.parentMsgId);
                }
                statement.bindLong(8, msg.dateTime);
                return;
            }
            default: {
                // Any nonzero kind casts to CalRecord, so passing an AiChatMsg here throws
                // ClassCastException.
                CalRecord record = (CalRecord) entity;
                statement.bindLong(1, record.id);
                if (record.expression == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, record.expression);
                }
                if (record.ret == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, record.ret);
                }
                statement.bindLong(4, record.time);
                return;
            }
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // INSERT OR REPLACE means a row with a colliding id is deleted and the new one
                // inserted, rather than the insert failing.
                return "INSERT OR REPLACE INTO `tb_chat_msg` (`id`,`dialogId`,`isSend`,`content`,`sendContent`,`msgId`,`parentMsgId`,`dateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `tb_cal_record` (`id`,`expression`,`ret`,`time`) VALUES (nullif(?, 0),?,?,?)";
        }
    }
}

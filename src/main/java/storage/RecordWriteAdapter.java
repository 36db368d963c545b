/*
 * Room delete/update adapter covering three statements by kind: 0 deletes a chat message by id, 1
 * rewrites every column of a chat message, and any other value deletes a calculator record by id.
 * bind fills the placeholders of the statement that createQuery returns for the same kind.
 */
package storage;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valtaza.bitai.lib.model.db.AiChatMsg;
import com.valtaza.calculator.science.CalRecord;

public final class RecordWriteAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public RecordWriteAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                // Delete statements need only the id, bound to their single WHERE placeholder.
                statement.bindLong(1, ((AiChatMsg) entity).id);
                return;
            case 1: {
                AiChatMsg msg = (AiChatMsg) entity;
                statement.bindLong(1, msg.id);
                if (msg.dialogId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, msg.dialogId);
                }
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
                // Placeholder 9 is the WHERE id; binding the same id as placeholder 1 keeps the
                // row's key unchanged, so the update rewrites the row in place.
                statement.bindLong(9, msg.id);
                return;
            }
            default:
                // Any kind other than 0 or 1 casts to CalRecord.
                statement.bindLong(1, ((CalRecord) entity).id);
                return;
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `tb_chat_msg` WHERE `id` = ?";
            case 1:
                // OR REPLACE makes a unique-constraint conflict delete the clashing row instead of
                // aborting the update.
                return "UPDATE OR REPLACE `tb_chat_msg` SET `id` = ?,`dialogId` = ?,`isSend` = ?,`content` = ?,`sendContent` = ?,`msgId` = ?,`parentMsgId` = ?,`dateTime` = ? WHERE `id` = ?";
            default:
                return "DELETE FROM `tb_cal_record` WHERE `id` = ?";
        }
    }
}

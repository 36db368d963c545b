/*
 * Room open-helper delegate for schema version 1 of the chat database, which holds the single
 * table tb_chat_msg. Room calls createAllTables and then onCreate for a fresh file, onOpen on each
 * open, onPreMigrate and onValidateSchema around migrations, and dropAllTables on a destructive
 * migration. The CREATE statement and the expected TableInfo in onValidateSchema describe the same
 * eight columns, so a change to one must be mirrored in the other and in the identity hash.
 */
package storage;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.valtaza.bitai.lib.model.db.AiChatDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class ChatDbOpenHelper extends RoomOpenHelper.Delegate {
    public final AiChatDatabase_Impl database;

    public ChatDbOpenHelper(AiChatDatabase_Impl impl) {
        // Schema version Room compares with the stored version to decide whether a migration runs.
        super(1);
        this.database = impl;
    }

    @Override
    public final void createAllTables(@NonNull SupportSQLiteDatabase database) {
        // Column order here matches the placeholder order the insert and update adapters bind;
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows.
        database.execSQL("CREATE TABLE IF NOT EXISTS `tb_chat_msg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dialogId` TEXT, `isSend` INTEGER NOT NULL, `content` TEXT, `sendContent` TEXT, `msgId` TEXT, `parentMsgId` TEXT, `dateTime` INTEGER NOT NULL)");
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema identity hash Room checks on open; it has to change whenever
        // the table definitions change.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '04c1458c46f465932a4ad3b1a12214c2')");
    }

    @Override
    public final void dropAllTables(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS `tb_chat_msg`");
        // Callbacks are notified only when the check returns non-null, and each receives this
        // SQLite database rather than the Room instance.
        if (AiChatDatabase_Impl.callbacksForDestructiveCheck(this.database) != null) {
            int size = AiChatDatabase_Impl.callbacksForDestructiveCount(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) AiChatDatabase_Impl.callbacksForDestructiveNotify(this.database).get(i)).onDestructiveMigration(database);
            }
        }
    }

    @Override
    public final void onCreate(@NonNull SupportSQLiteDatabase database) {
        if (AiChatDatabase_Impl.callbacksForCreateCheck(this.database) != null) {
            int size = AiChatDatabase_Impl.callbacksForCreateCount(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) AiChatDatabase_Impl.callbacksForCreateNotify(this.database).get(i)).onCreate(database);
            }
        }
    }

    @Override
    public final void onOpen(@NonNull SupportSQLiteDatabase database) {
        // The open database is handed to the Room instance and its invalidation tracker before any
        // open callback runs.
        AiChatDatabase_Impl.setOpenDatabase(this.database, database);
        AiChatDatabase_Impl.initInvalidationTracker(this.database, database);
        if (AiChatDatabase_Impl.callbacksForOpenCheck(this.database) != null) {
            int size = AiChatDatabase_Impl.callbacksForOpenCount(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) AiChatDatabase_Impl.callbacksForOpenNotify(this.database).get(i)).onOpen(database);
            }
        }
    }

    @Override
    public final void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
    }

    @Override
    public final void onPreMigrate(@NonNull SupportSQLiteDatabase database) {
        DBUtil.dropFtsSyncTriggers(database);
    }

    @Override
    @NonNull
    public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase database) {
        HashMap map = new HashMap(8);
        // Column arguments are name, SQL type, not-null, primary-key position (1 only for id) and
        // default value; they must mirror the CREATE statement.
        map.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        map.put("dialogId", new TableInfo.Column("dialogId", "TEXT", false, 0, null, 1));
        map.put("isSend", new TableInfo.Column("isSend", "INTEGER", true, 0, null, 1));
        map.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        map.put("sendContent", new TableInfo.Column("sendContent", "TEXT", false, 0, null, 1));
        map.put("msgId", new TableInfo.Column("msgId", "TEXT", false, 0, null, 1));
        map.put("parentMsgId", new TableInfo.Column("parentMsgId", "TEXT", false, 0, null, 1));
        map.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0, null, 1));
        TableInfo tableInfo = new TableInfo("tb_chat_msg", map, new HashSet(0), new HashSet(0));
        // The live schema is read back from SQLite and compared as a whole; any difference in
        // type, nullability or key fails validation with both dumps in the message.
        TableInfo tableInfoRead = TableInfo.read(database, "tb_chat_msg");
        if (tableInfo.equals(tableInfoRead)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "tb_chat_msg(com.valtaza.bitai.lib.model.db.AiChatMsg).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
    }
}

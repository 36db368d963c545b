/*
 * Writes chat messages through Room. Each write runs inside its own transaction on the shared
 * database, and the adapters do the SQL. The database and the adapters must be set on the public
 * fields before any call.
 */
package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.valtaza.bitai.lib.model.db.AiChatMsg;

import storage.AiChatMsgDao;

/**
 * The chat store's DAO: AiChatDatabase_Impl fills in the database and the insert, delete and
 * update adapters; each write runs in its own transaction.
 */
public final class AiChatMsgDao_Impl implements AiChatMsgDao {
    public RoomDatabase database;
    public EntityInsertionAdapter insertionAdapter;
    public EntityDeletionOrUpdateAdapter deletionAdapter;
    public EntityDeletionOrUpdateAdapter updateAdapter;

    @Override
    public long addMsg(AiChatMsg msg) {
        // Room's guard that throws if this blocking call runs inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = insertionAdapter.insertAndReturnId(msg);
            // If the insert throws, this line is skipped and endTransaction rolls the write back.
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateMsg(AiChatMsg msg) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(msg);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}

package storage;

import androidx.room.Dao;

import com.valtaza.bitai.lib.model.db.AiChatMsg;

/**
 * The chat store's access to tb_chat_msg.
 */
@Dao
public interface AiChatMsgDao {
    long addMsg(AiChatMsg msg);

    void updateMsg(AiChatMsg msg);
}

/*
 * Declares the Room database, schema version 1, which holds the chat message table and exposes its
 * DAO.
 */
package com.valtaza.bitai.lib.model.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import storage.AiChatMsgDao;

@Database(entities = {AiChatMsg.class}, version = 1, exportSchema = false)
public abstract class AiChatDatabase extends RoomDatabase
{
    public abstract AiChatMsgDao aiChatMsgDao();
}

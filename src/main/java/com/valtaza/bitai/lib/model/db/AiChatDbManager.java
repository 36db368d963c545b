/*
 * Holds the app's single chat database, built from the application context on the first
 * getInstance call and reused after that; aiChatMsgDao hands out that database's DAO.
 */
package com.valtaza.bitai.lib.model.db;

import androidx.annotation.Keep;
import androidx.room.Room;

import com.blankj.utilcode.util.Utils;

import storage.AiChatMsgDao;

@Keep
public class AiChatDbManager {
    private AiChatDatabase mDatabase;
    public static AiChatDbManager sInstance;

    private AiChatDbManager() {
        // Main-thread queries are allowed, and a version change drops and rebuilds the tables
        // instead of migrating them, which loses the stored messages.
        mDatabase = Room
            .databaseBuilder(Utils.getApp(), AiChatDatabase.class, "aiChat.db")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build();
    }

    /**
     * Synchronized so that two first callers cannot build two databases.
     */
    public synchronized static AiChatDbManager getInstance() {
        if (sInstance == null) {
            sInstance = new AiChatDbManager();
        }
        return sInstance;
    }

    public AiChatMsgDao aiChatMsgDao() {
        return mDatabase.aiChatMsgDao();
    }
}

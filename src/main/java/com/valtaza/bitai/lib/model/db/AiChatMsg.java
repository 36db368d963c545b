/*
 * Room entity for one chat message row in tb_chat_msg; the selection flag inherited from SelBean
 * is kept out of the columns.
 */
package com.valtaza.bitai.lib.model.db;

import androidx.annotation.Keep;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import stark.common.basic.bean.SelBean;

@Keep
@Entity(tableName = "tb_chat_msg", ignoredColumns = "isSelected")
public class AiChatMsg extends SelBean
{
    /**
     * Left at 0 before insert so that Room assigns the next row id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String dialogId;

    public String msgId;

    public String parentMsgId;

    /**
     * 对话内容（显示出来的）
     */
    public String content;

    /**
     * 发送的内容，对于重新生成部分，发送内容可能与content不同
     */
    public String sendContent;

    public long dateTime;

    /**
     * True for a message the user sent; the adapter picks the row's view type from it.
     */
    public boolean isSend;
}

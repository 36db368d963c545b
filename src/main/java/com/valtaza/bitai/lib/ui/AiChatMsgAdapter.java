/*
 * Lists chat messages and picks a view type for each row from whether the message was sent or
 * received; two message providers are registered to draw the rows.
 */
package com.valtaza.bitai.lib.ui;

import com.valtaza.bitai.lib.model.db.AiChatMsg;

import java.util.List;

import app.ui.callbacks.ChatMessageProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class AiChatMsgAdapter extends StkProviderMultiAdapter<AiChatMsg>
{
    public static final int ITEM_TYPE_DEFAULT = 0;

    public AiChatMsgAdapter() {
        super(1);
        addItemProvider(new ChatMessageProvider(this,1));
        addItemProvider(new ChatMessageProvider(this,0));
    }

    @Override
    public final int getItemType(List<? extends AiChatMsg> data, int position) {
        // A row with isSend true gets type 2 and a received row gets type 3; a null row falls back
        // to the base type.
        if (data.get(position) != null) {
            if (data.get(position).isSend) {
                return 2;
            } else {
                return 3;
            }

        }
        return super.getItemType(data, position);
    }
}

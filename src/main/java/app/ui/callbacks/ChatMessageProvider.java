/*
 * Item provider for AiChatMsgAdapter, with one instance per viewType; that value fixes the item
 * view type and layout it reports. convert binds an AiChatMsg by writing its dateTime, formatted
 * as yyyy/MM/dd HH:mm:ss, to one TextView and its content to another. Both viewType branches bind
 * the same way, so only the reported type and layout differ.
 */
package app.ui.callbacks;

import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.bitai.lib.model.db.AiChatMsg;
import com.valtaza.bitai.lib.ui.AiChatMsgAdapter;

import stark.common.basic.utils.TimeUtil;

public final class ChatMessageProvider extends BaseItemProvider {
    public final int viewType;
    public final AiChatMsgAdapter adapter;

    public ChatMessageProvider(AiChatMsgAdapter adapter, int viewType) {
        super();
        this.viewType = viewType;
        this.adapter = adapter;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        switch (viewType) {
            case 0: {
                // The cast assumes the adapter only routes AiChatMsg items to this provider, and
                // any other item type throws ClassCastException.
                AiChatMsg msg = (AiChatMsg) item;
                ((TextView) helper.getView(2131298306)).setText(TimeUtil.timeByPattern(msg.dateTime, "yyyy/MM/dd HH:mm:ss"));
                TextView tvContent = helper.getView(2131298247);
                // The cap is read at bind time from the adapter's RecyclerView, so a 1000-px-wide
                // list limits the message text to 700 px.
                tvContent.setMaxWidth((int) (adapter.getRecyclerView().getWidth() * 0.7f));
                tvContent.setText(msg.content);
                return;
            }
            default: {
                AiChatMsg msg = (AiChatMsg) item;
                ((TextView) helper.getView(2131298306)).setText(TimeUtil.timeByPattern(msg.dateTime, "yyyy/MM/dd HH:mm:ss"));
                TextView tvContent = helper.getView(2131298247);
                tvContent.setMaxWidth((int) (adapter.getRecyclerView().getWidth() * 0.7f));
                tvContent.setText(msg.content);
                return;
            }
        }
    }

    @Override
    public final int getItemViewType() {
        // viewType 0 reports item type 3 and any other value reports 2; the adapter picks a
        // provider by matching this number, so it must match the type given to each message.
        switch (viewType) {
            case 0:
                return 3;
            default:
                return 2;
        }
    }

    @Override
    public final int getLayoutId() {
        // The layout follows the same viewType switch as getItemViewType, so each reported type
        // always comes with its own layout.
        switch (viewType) {
            case 0:
                return 2131494352;
            default:
                return 2131494353;
        }
    }
}

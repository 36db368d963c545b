package callback;

import android.text.TextUtils;

import com.valtaza.bitai.lib.model.api.bit.BitAiChat;

import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Keeps the chat address that the API-address lookup returns (BitAiChat after a 404 or a reset
 * connection).
 */
public final class ApiUrlCallback implements IReqRetCallback<String> {
    public final int kind;

    public ApiUrlCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(boolean success, String msg, String apiUrl) {
        // success and msg are ignored; a null or empty address leaves the saved one as it was.
        if (!TextUtils.isEmpty(apiUrl)) {
            BitAiChat.saveApiUrl(apiUrl);
        }
    }
}

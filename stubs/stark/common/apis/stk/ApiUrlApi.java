package stark.common.apis.stk;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Stand-in for StkBase's API-address client (stark.common, not served): asks the API-address
 * service for the address of a service type. The service's address is a setting: the system
 * property {@value #SERVER_PROPERTY}, by default the stand-in server on this machine
 * (standin.StandInServers). The answer reaches the callback on the main thread.
 */
public class ApiUrlApi {
    public static final String SERVER_PROPERTY = "stk.apiurl.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:18300";
    private static final ApiUrlApi INSTANCE = new ApiUrlApi();

    public static ApiUrlApi instance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public void getApiUrlByType(LifecycleOwner owner, ApiUrlType type, IReqRetCallback callback) {
        new Thread(() -> {
            boolean success = false;
            String msg;
            String url = null;
            HttpURLConnection connection = null;
            try {
                String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
                connection = (HttpURLConnection) new URL(server + "/api/url?type="
                        + URLEncoder.encode(type.name(), "UTF-8")).openConnection();
                int code = connection.getResponseCode();
                msg = connection.getResponseMessage();
                if (code == HttpURLConnection.HTTP_OK) {
                    JsonObject body = JsonParser.parseString(read(connection.getInputStream())).getAsJsonObject();
                    url = body.get("url").getAsString();
                    success = true;
                }
            } catch (Exception e) {
                msg = e.getMessage();
            } finally {
                if (connection != null) connection.disconnect();
            }
            boolean ok = success;
            String message = msg;
            String result = url;
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(ok, message, result));
        }).start();
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        in.close();
        return out.toString("UTF-8");
    }
}

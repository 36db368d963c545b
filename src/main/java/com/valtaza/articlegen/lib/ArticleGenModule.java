/*
 * Builds a JSON request from a prompt and length, posts it to the server's /api/article path on a
 * fresh thread, and reports the outcome through the callback on the main looper. On HTTP 200 it
 * reads the reply's code and msg, and reads data if present. A non-200 status or any exception
 * leaves the code at -1 with a message, so failures reach the callback instead of being thrown.
 * Callers share one ArticleGenApi through articleGenApi().
 */
package com.valtaza.articlegen.lib;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stark.common.basic.retrofit.INewReqRetCallback;

/**
 * The article generator: posts a prompt and a length to the article service and hands the
 * article text to the callback on the main thread (code 0 = success). The service's address is a
 * setting: the system property {@value #SERVER_PROPERTY}, by default the stand-in on this machine.
 */
public class ArticleGenModule {
    public static final String SERVER_PROPERTY = "articlegen.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:18302";
    /**
     * One shared instance; ArticleGenApi has no fields, so concurrent calls each get their own
     * thread and connection.
     */
    private static final ArticleGenApi sApi = new ArticleGenApi();

    public static ArticleGenApi articleGenApi() {
        return sApi;
    }

    public static class ArticleGenApi {
        public void genArticle(LifecycleOwner owner, String prompt, int maxLength, INewReqRetCallback<String> callback) {
            new Thread(() -> {
                // Stays -1 unless a 200 reply is parsed, so the callback can tell a failed request
                // from any code the service returns.
                int code = -1;
                String msg;
                String article = null;
                HttpURLConnection connection = null;
                try {
                    // Read on every call, so changing the system property affects the next request
                    // without rebuilding anything.
                    String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
                    connection = (HttpURLConnection) new URL(server + "/api/article").openConnection();
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setDoOutput(true);
                    JsonObject param = new JsonObject();
                    param.addProperty("prompt", prompt);
                    param.addProperty("maxLength", maxLength);
                    // The body is written and the stream closed before any response is read.
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(param.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    // Kept as the message when the status is not 200, so the callback gets the
                    // HTTP reason phrase with code -1.
                    msg = connection.getResponseMessage();
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        JsonObject ret = JsonParser.parseString(read(connection.getInputStream())).getAsJsonObject();
                        code = ret.get("code").getAsInt();
                        msg = ret.get("msg").getAsString();
                        // data is optional: when the reply lacks it, the callback receives null
                        // text.
                        if (ret.has("data")) article = ret.get("data").getAsString();
                    }
                } catch (Exception e) {
                    // Network, JSON and missing-field errors all end here; getMessage can be null,
                    // so the callback's message may be null too.
                    msg = e.getMessage();
                } finally {
                    if (connection != null) connection.disconnect();
                }
                // Copied into effectively final locals because the lambda below cannot capture the
                // reassigned variables.
                int retCode = code;
                String retMsg = msg;
                String text = article;
                // Posting to the main looper lets the callback update views directly.
                new Handler(Looper.getMainLooper()).post(() -> callback.onResult(retCode, retMsg, text));
            }).start();
        }

        /**
         * Buffers the whole body and decodes it once at the end, so a UTF-8 character split across
         * two 4096-byte reads still decodes whole.
         */
        private static String read(InputStream in) throws java.io.IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            in.close();
            return out.toString("UTF-8");
        }
    }
}

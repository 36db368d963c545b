package com.valtaza.imgocr.api;

import com.google.gson.Gson;
import com.valtaza.imgocr.api.bean.OcrRetBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import support.TaskDispatcher;

/**
 * Stand-in for the OCR module's service client (com.valtaza.imgocr, not to be had): posts a PNG
 * to the OCR service at the address of the setting "ocr.url" (system property; by default this
 * machine's OcrServer, http://127.0.0.1:8765/ocr) and reads back the recognised lines.
 */
public class ImgOcrApi {
    public static final String DEFAULT_URL = "http://127.0.0.1:8765/ocr";
    private final TaskDispatcher mDispatcher;

    public ImgOcrApi(TaskDispatcher dispatcher) {
        mDispatcher = dispatcher;
    }

    /** The recognised lines of the picture; throws when the service can't be reached. */
    public OcrRetBean recognize(byte[] png, String language) throws IOException {
        String url = System.getProperty("ocr.url", DEFAULT_URL) + "?kind=" + mDispatcher.kind
                + (language == null ? "" : "&lang=" + language);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(60000);
        connection.setRequestProperty("Content-Type", "image/png");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(png);
        }
        if (connection.getResponseCode() != 200) throw new IOException("OCR service: " + connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) body.write(buffer, 0, n);
            return new Gson().fromJson(body.toString(StandardCharsets.UTF_8.name()), OcrRetBean.class);
        } finally {
            connection.disconnect();
        }
    }
}

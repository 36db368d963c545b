package com.valtaza.imgocr.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the OCR service (remote, not to be had), run on this machine: POST /ocr takes a
 * picture and answers {"words_result":[{"words":"…"},…]}, one entry per line that Debian's
 * tesseract-ocr reads in it (language chi_sim+eng, or the request's "lang"). Start it with
 * OcrServer.start(port) or `java -cp target/classes:… com.valtaza.imgocr.server.OcrServer [port]`.
 */
public class OcrServer {
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/ocr", OcrServer::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String lang = "chi_sim+eng";
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("lang=")) lang = pair.substring(5);
            }
        }
        File picture = File.createTempFile("ocr", ".png");
        int code = 200;
        String body;
        try {
            Files.write(picture.toPath(), read(exchange.getRequestBody()));
            Process process = new ProcessBuilder("tesseract", picture.getPath(), "stdout", "-l", lang).start();
            String text = new String(read(process.getInputStream()), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) throw new IOException(new String(read(process.getErrorStream()), StandardCharsets.UTF_8));
            List<Map<String, String>> words = new ArrayList<>();
            for (String line : text.split("\n")) {
                if (!line.trim().isEmpty()) words.add(Collections.singletonMap("words", line.trim()));
            }
            Map<String, Object> ret = new HashMap<>();
            ret.put("words_result", words);
            body = new Gson().toJson(ret);
        } catch (IOException | InterruptedException e) {
            code = 500;
            body = String.valueOf(e.getMessage());
        } finally {
            picture.delete();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}

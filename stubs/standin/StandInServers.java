package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-ins for the three remote services the AI chat and the article screen use (they can't be
 * had), on this machine's loopback only:
 * - the chat service ("chat-process"): a JSON prompt in, the reply streamed back as
 *   newline-separated JSON objects {id, text, parentMessageId}, each holding the text so far;
 * - the API-address service: GET /api/url?type=T answers {"url": …} with the address of service T;
 * - the article service: POST /api/article {prompt, maxLength} answers {code, msg, data}.
 * Every answer is computed from the request. Start all three with
 * {@code java -cp <classes> standin.StandInServers [apiUrlPort chatPort articlePort]}
 * (default 18300 18301 18302, the ports the app's settings point at by default).
 */
public class StandInServers {
    public final HttpServer apiUrl;
    public final HttpServer chat;
    public final HttpServer article;
    /** Pause between two streamed reply lines, so a reply can be stopped midway. */
    public static volatile long lineDelayMs = 150;
    private final Map<String, Integer> timesAsked = new HashMap<>();

    public StandInServers(int apiUrlPort, int chatPort, int articlePort) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        chat = HttpServer.create(new InetSocketAddress(loopback, chatPort), 0);
        apiUrl = HttpServer.create(new InetSocketAddress(loopback, apiUrlPort), 0);
        article = HttpServer.create(new InetSocketAddress(loopback, articlePort), 0);
        chat.createContext("/api/chat-process", this::chatProcess);
        apiUrl.createContext("/api/url", this::apiUrl);
        article.createContext("/api/article", this::article);
        chat.start();
        apiUrl.start();
        article.start();
    }

    public String chatUrl() {
        return "http://127.0.0.1:" + chat.getAddress().getPort() + "/api/chat-process";
    }

    public void stop() {
        chat.stop(0);
        apiUrl.stop(0);
        article.stop(0);
    }

    /** The reply: which time this prompt is asked, the prompt and its length. */
    private void chatProcess(HttpExchange ex) throws IOException {
        JsonObject req = JsonParser.parseString(readBody(ex)).getAsJsonObject();
        String prompt = req.get("prompt").getAsString();
        String parent = "";
        if (req.has("options") && req.getAsJsonObject("options").has("parentMessageId")) {
            parent = req.getAsJsonObject("options").get("parentMessageId").getAsString();
        }
        int n;
        synchronized (timesAsked) {
            n = timesAsked.merge(prompt, 1, Integer::sum);
        }
        String reply = "第" + n + "次回答：「" + prompt + "」共" + prompt.codePointCount(0, prompt.length()) + "个字。";
        String id = "msg-" + Integer.toHexString((prompt + "#" + n).hashCode());
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = ex.getResponseBody()) {
            for (int end = Math.min(4, reply.length()); ; end = Math.min(end + 4, reply.length())) {
                JsonObject line = new JsonObject();
                line.addProperty("id", id);
                line.addProperty("text", reply.substring(0, end));
                line.addProperty("parentMessageId", parent);
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                if (end == reply.length()) break;
                try {
                    Thread.sleep(lineDelayMs);
                } catch (InterruptedException e) {
                    return;
                }
            }
        } catch (IOException clientGone) {
            // the app stopped reading (a stopped reply)
        }
    }

    private void apiUrl(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getQuery();
        String type = query != null && query.startsWith("type=") ? query.substring(5) : "";
        if (!"BIT_AI_ASSISTANT".equals(type)) {
            send(ex, 404, "{\"msg\":\"unknown type " + type + "\"}");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("url", chatUrl());
        send(ex, 200, body.toString());
    }

    /** An article of numbered paragraphs on the prompt, cut at maxLength characters. */
    private void article(HttpExchange ex) throws IOException {
        JsonObject req = JsonParser.parseString(readBody(ex)).getAsJsonObject();
        String prompt = req.get("prompt").getAsString();
        int maxLength = req.get("maxLength").getAsInt();
        JsonObject body = new JsonObject();
        if (prompt.trim().isEmpty() || maxLength <= 0) {
            body.addProperty("code", 1);
            body.addProperty("msg", "empty prompt or length");
        } else {
            StringBuilder text = new StringBuilder();
            for (int i = 1; text.length() < maxLength; i++) {
                text.append("第").append(i).append("段：").append(prompt).append("\n");
            }
            body.addProperty("code", 0);
            body.addProperty("msg", "ok");
            body.addProperty("data", text.substring(0, maxLength));
        }
        send(ex, 200, body.toString());
    }

    private static String readBody(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int apiUrlPort = args.length > 0 ? Integer.parseInt(args[0]) : 18300;
        int chatPort = args.length > 1 ? Integer.parseInt(args[1]) : 18301;
        int articlePort = args.length > 2 ? Integer.parseInt(args[2]) : 18302;
        new StandInServers(apiUrlPort, chatPort, articlePort);
        System.out.println("stand-in servers on 127.0.0.1: api-url " + apiUrlPort + ", chat " + chatPort + ", article " + articlePort);
    }
}

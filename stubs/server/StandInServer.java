// A small local stand-in for the account, cloud-sync and word-repo server the app calls (AccountFragment,
// com.lansano.wimini.sync.*, DonateWiActivity), written from the requests the app sends and the fields it
// reads back. Everything is kept in memory on the JDK's HTTP server:
//   /mrs/register/  keeps an account: 312 registered, 302 name taken, 301 e-mail taken;
//   /mrs/login/     200 signed in, 201 unknown name, 202 wrong password;
//   /sync/upload/   keeps the posted backup of a signed-in account; /sync/download/ returns it;
//   /repos/version and /repos/update serve the word list it is given; /dynamic/donate/alipay a plain page.
// Start: java -cp <classes and org.json> server.StandInServer [port [version word-file]]
// (word-file lines: "word syl"); the app's system property wimini.server then names http://127.0.0.1:port.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StandInServer {
    private final HttpServer http;
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> emails = new HashMap<>();
    private final Map<String, JSONObject> backups = new HashMap<>();
    private final int version;
    private final Map<String, String> words;

    /** Port 0 takes a free one; words maps each word to its syllables. */
    public StandInServer(int port, int version, Map<String, String> words) throws IOException {
        this.version = version;
        this.words = words;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        answer("/mrs/register/", this::register);
        answer("/mrs/login/", in -> new JSONObject().put("code", check(in)));
        answer("/sync/upload/", this::upload);
        answer("/sync/download/", this::download);
        answer("/repos/version", in -> new JSONObject().put("current_version", version));
        answer("/repos/update", in -> wordList());
        http.createContext("/dynamic/donate/alipay", ex -> send(ex, 200, "text/html; charset=utf-8",
                "<html><body><h1>Donate</h1><p>Thank you for your support.</p></body></html>"));
        http.start();
    }

    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private interface Answer {
        JSONObject to(JSONObject request) throws JSONException;
    }

    /** Serves path with a JSON answer to the JSON body; a body that is not JSON gets 400. */
    private void answer(String path, Answer answer) {
        http.createContext(path, ex -> {
            try {
                send(ex, 200, "application/json; charset=utf-8", answer.to(request(ex)).toString());
            } catch (JSONException e) {
                send(ex, 400, "text/plain", e.getMessage());
            }
        });
    }

    private JSONObject register(JSONObject in) throws JSONException {
        String uuid = in.optString("uuid");
        String email = in.optString("email");
        if (passwords.containsKey(uuid)) {
            return new JSONObject().put("code", "302");
        }
        if (emails.containsValue(email)) {
            return new JSONObject().put("code", "301");
        }
        passwords.put(uuid, password(in));
        emails.put(uuid, email);
        return new JSONObject().put("code", "312");
    }

    /** The login code for the request's name and password. */
    private String check(JSONObject in) {
        String kept = passwords.get(in.optString("uuid"));
        if (kept == null) {
            return "201";
        }
        return kept.equals(password(in)) ? "200" : "202";
    }

    /** Undoes PasswordEncoder: b64(b64(password) + b64(t)). Null when the field does not fit t. */
    private static String password(JSONObject in) {
        try {
            Base64.Decoder b64 = Base64.getDecoder();
            String both = new String(b64.decode(in.optString("password")), StandardCharsets.US_ASCII);
            String stamp = Base64.getEncoder().encodeToString(in.optString("t").getBytes(StandardCharsets.US_ASCII));
            if (!both.endsWith(stamp)) {
                return null;
            }
            return new String(b64.decode(both.substring(0, both.length() - stamp.length())), StandardCharsets.US_ASCII);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private JSONObject upload(JSONObject in) throws JSONException {
        String code = check(in);
        if (!code.equals("200")) {
            return new JSONObject().put("status", "fail").put("code", code);
        }
        backups.put(in.getString("uuid"), in);
        return new JSONObject().put("status", "success");
    }

    /** What the account last uploaded, of the parts the request asks for. */
    private JSONObject download(JSONObject in) throws JSONException {
        String code = check(in);
        if (!code.equals("200")) {
            return new JSONObject().put("status", "fail").put("code", code);
        }
        JSONObject kept = backups.containsKey(in.getString("uuid")) ? backups.get(in.getString("uuid")) : new JSONObject();
        boolean repo = in.optBoolean("has_repo") && kept.optBoolean("has_repo");
        boolean setting = in.optBoolean("has_setting") && kept.optBoolean("has_setting");
        JSONObject out = new JSONObject().put("has_repo", repo).put("has_setting", setting);
        if (repo) {
            out.put("content_repos", kept.getJSONObject("content_repos"));
        }
        if (setting) {
            out.put("content_setting", kept.getJSONObject("content_setting"));
        }
        return out.put("status", "success");
    }

    private JSONObject wordList() throws JSONException {
        JSONArray word = new JSONArray();
        JSONArray syl = new JSONArray();
        for (Map.Entry<String, String> entry : words.entrySet()) {
            word.put(entry.getKey());
            syl.put(entry.getValue());
        }
        return new JSONObject().put("version", version).put("size", words.size()).put("word", word).put("syl", syl);
    }

    private static JSONObject request(HttpExchange ex) throws IOException, JSONException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        String text = body.toString("UTF-8").trim();
        return text.isEmpty() ? new JSONObject() : new JSONObject(text);
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> words = new LinkedHashMap<>();
        if (args.length > 2) {
            for (String line : Files.readAllLines(Paths.get(args[2]), StandardCharsets.UTF_8)) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length == 2) {
                    words.put(parts[0], parts[1]);
                }
            }
        }
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 2 ? Integer.parseInt(args[1]) : 0, words);
        System.out.println("stand-in server at " + server.root());
    }
}

// 后台接口的替身：一个端口上的 HTTP 服务（MockWebServer + 自定义 Dispatcher），按路径分发到各业务区
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StubServer {
    public static final String API = "/stage-api/api/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** 一个请求：路径（API 前缀之后）、表单/查询参数、原始请求 */
    public static final class Req {
        public final String path;
        public final Map<String, String> params;
        public final RecordedRequest raw;

        Req(String path, Map<String, String> params, RecordedRequest raw) {
            this.path = path;
            this.params = params;
            this.raw = raw;
        }

        /** 去掉首尾空白，没传为 "" */
        public String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        /** 整数参数，没传或不是数字为 def */
        public int num(String name, int def) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** pageNum（从 1 起）/pageSize（默认 10）那一页 */
        public <T> List<T> page(List<T> all) {
            int size = Math.max(1, num("pageSize", 10)), from = (Math.max(1, num("pageNum", 1)) - 1) * size;
            return all.subList(Math.min(from, all.size()), Math.min(all.size(), from + size));
        }

        /** 必填参数，空则拒绝 */
        public String need(String name, String msg) {
            String v = p(name);
            if (v.isEmpty()) throw new Fail(500, msg);
            return v;
        }
    }

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** 拒绝请求：抛出后回 {"code":code,"msg":msg} */
    public static final class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public final State state;
    public final ObjectStore objects = new ObjectStore();
    private final MockWebServer server = new MockWebServer();
    private final Map<String, Handler> routes = new HashMap<>();
    public ChatApi chat;

    private StubServer(State state) {
        this.state = state;
        route("/stub/sms", r -> {
            String code = lastSmsCode(r.p("mobile"), r.p("msgCode"));
            if (code == null) throw new Fail(404, "没有验证码");
            return ok(code, "ok");
        });
        new AccountApi(this);
        new SettingsApi(this);
        new HallApi(this);
        new MineApi(this);
        new WalletApi(this);
        new OrdersApi(this);
        new CertApi(this);
        new ChatApi(this);
    }

    public static StubServer start() {
        return start(0);
    }

    public static StubServer start(int port) {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        StubServer s = new StubServer(State.load());
        s.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return s.dispatch(request);
            }
        });
        try {
            s.server.start(InetAddress.getByName("127.0.0.1"), port);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return s;
    }

    public String hostAndPort() {
        return "127.0.0.1:" + server.getPort();
    }

    /** http://127.0.0.1:port/ */
    public String url() {
        return "http://" + hostAndPort() + "/";
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    /** 手机“收到”的最近一条验证码（purpose 即 msgCode），没有为 null */
    public String lastSmsCode(String phone, String msgCode) {
        synchronized (state) {
            State.Sms s = state.sms.get(phone + "|" + msgCode);
            return s == null ? null : s.code;
        }
    }

    /** 注册路径：API 接口写 "worker/login"，其它写完整路径 "/stub/..."；回原来的处理 */
    public Handler route(String path, Handler h) {
        return routes.put(path, h);
    }

    public static Map<String, Object> ok(Object data) {
        return ok(data, "操作成功");
    }

    public static Map<String, Object> ok(Object data, String msg) {
        Map<String, Object> m = fail(200, msg);
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    /** 按 token 找登录的师傅，没有或无效回 403 */
    public State.Worker worker(Req r) {
        String token = r.p("token");
        if (token.isEmpty()) throw new Fail(403, "请先登录");
        Integer id = state.tokens.get(token);
        if (id == null) throw new Fail(403, "登录已失效，请重新登录");
        return state.workers.get(id);
    }

    private MockResponse dispatch(RecordedRequest raw) {
        HttpUrl url = raw.getRequestUrl();
        String full = url != null ? url.encodedPath() : raw.getPath().split("\\?")[0];
        if (full.startsWith("/shop/webSocket/")) full = "/shop/webSocket/"; // 长连接按前缀分到 ChatApi
        String path = full.startsWith(API) ? full.substring(API.length()) : full;
        if (!full.startsWith(API) && !routes.containsKey(full) && !"POST".equals(raw.getMethod())) {
            try {
                System.out.println(raw.getMethod() + " " + full);
                return objects.handle(raw, full);
            } catch (Exception e) {
                return new MockResponse().setResponseCode(500);
            }
        }
        Map<String, String> params = new HashMap<>();
        if (url != null) {
            for (String n : url.queryParameterNames()) params.put(n, url.queryParameter(n));
        }
        parseBody(raw, params);
        Handler h = routes.get(path);
        Object result;
        if (h == null) {
            result = fail(404, "接口不存在: " + path);
        } else {
            try {
                synchronized (state) {
                    result = h.handle(new Req(path, params, raw));
                }
            } catch (Fail f) {
                result = fail(f.code, f.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                result = fail(500, "服务器错误: " + e);
            }
        }
        if (result instanceof MockResponse) {
            System.out.println(raw.getMethod() + " " + path + " -> raw");
            return (MockResponse) result;
        }
        System.out.println(raw.getMethod() + " " + path + " -> " + ((Map<?, ?>) result).get("code"));
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(result));
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    /** 表单（urlencoded）与 multipart 的文本字段 */
    private static void parseBody(RecordedRequest raw, Map<String, String> params) {
        String type = raw.getHeader("Content-Type");
        if (type == null) return;
        byte[] bytes = raw.getBody().clone().readByteArray();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(bytes, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        } else if (type.startsWith("multipart/form-data") && type.contains("boundary=")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
            String body = new String(bytes, StandardCharsets.ISO_8859_1);
            for (String part : body.split("--" + Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                Matcher m = NAME.matcher(headers);
                if (!m.find() || headers.contains("filename=")) continue;
                String value = part.substring(head + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                params.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8019);
        StubServer s = start(port);
        System.out.println("stub server on " + s.hostAndPort());
        Thread.currentThread().join();
    }
}

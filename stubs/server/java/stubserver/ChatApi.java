// 后台接口的替身：订单聊天（历史分页、长连接收发与转发）与师傅的消息列表（系统消息、订单消息）
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import stubserver.Orders.Order;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

public final class ChatApi {
    /** 一条聊天：字段同 App 的 ChatListBean.ChatBean，转发时即 App 的 ui.chat.Message */
    public static final class Chat {
        public int id, orderId, workerId, userId, msgType, userType; // userType 1 客户 2 师傅；msgType 1 文字 2 图片
        public String workerName, workerAvatar, userName, userAvatar, content, orderNum;
        public long appTime;
    }

    /** 消息列表的一条：字段同 App 的 MessageListBean.Message */
    public static final class News {
        public String title, content, createTime, appTime;
    }

    private static final Pattern SOCKET = Pattern.compile("/shop/webSocket/(\\d+)/userType=([12])");
    private final StubServer s;
    private final State st;
    public final List<Chat> chats = new ArrayList<>();
    public final Map<Integer, List<News>> orderNews = new HashMap<>(); // 师傅 id → 订单消息，新的在前
    private final Map<String, WebSocket> sockets = new HashMap<>(); // "userType:id" → 连接

    ChatApi(StubServer s) {
        this.s = s;
        this.st = s.state;
        s.chat = this;
        s.route("chat/workerChat", this::history);
        s.route("appMessage/getWorkerMessageList", this::news);
        s.route("/shop/webSocket/", this::connect);
    }

    public boolean online(int workerId) {
        synchronized (st) {
            return sockets.containsKey("2:" + workerId);
        }
    }


    /** 历史：id 之前（不传为最新）的 pageSize 条，旧的在前 */
    private Object history(Req r) {
        State.Worker w = s.worker(r);
        Order o = st.orders().find(r.need("orderNum", "订单编号不能为空"));
        if (o == null || !st.orders().of(w.id).contains(o)) throw new Fail(500, "订单不存在");
        int before = r.num("id", Integer.MAX_VALUE), size = Math.max(1, r.num("pageSize", 10));
        List<Chat> all = new ArrayList<>();
        for (Chat c : chats) if (c.orderNum.equals(o.orderNum)) all.add(c);
        List<Chat> older = new ArrayList<>();
        for (Chat c : all) if (c.id < before) older.add(c);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", all.size());
        m.put("userId", o.employerId);
        m.put("userName", o.employerNickName);
        m.put("userAvatar", o.employerAvatar);
        m.put("workerId", w.id);
        m.put("workerName", w.nickname);
        m.put("workerAvatar", w.avatar);
        m.put("list", older.subList(Math.max(0, older.size() - size), older.size()));
        return StubServer.ok(m);
    }

    /** messageType 1 系统消息（seed 的 systemMessages） 2 订单消息；按 pageNum/pageSize 分页 */
    private Object news(Req r) {
        State.Worker w = s.worker(r);
        String type = r.p("messageType");
        List<News> all;
        if (type.equals("1")) all = Arrays.asList(StubServer.GSON.fromJson(st.seed.get("systemMessages"), News[].class));
        else if (type.equals("2")) all = orderNews.getOrDefault(w.id, List.of());
        else throw new Fail(500, "消息类型不正确");
        for (News n : all) n.appTime = n.createTime.substring(5, 16);
        return StubServer.ok(Map.of("total", all.size(), "list", r.page(all)));
    }

    /** 长连接：/shop/webSocket/<id>/userType=2 为师傅，userType=1 为客户（id 即订单的 employerId） */
    private Object connect(Req r) {
        Matcher m = SOCKET.matcher(r.raw.getPath());
        if (!m.matches()) throw new Fail(404, "连接地址不正确");
        int id = Integer.parseInt(m.group(1));
        boolean worker = m.group(2).equals("2");
        if (worker && !st.workers.containsKey(id)) throw new Fail(403, "师傅不存在");
        String who = m.group(2) + ":" + id;
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                synchronized (st) {
                    sockets.put(who, ws);
                }
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                synchronized (st) {
                    receive(worker, id, text);
                }
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
                onFailure(ws, null, null);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                synchronized (st) {
                    sockets.remove(who, ws);
                }
            }
        });
    }

    /** 存下一条（只收自己的单、非空内容），转给对方的连接；客户发来的另记一条订单消息 */
    private void receive(boolean worker, int id, String text) {
        JsonObject in;
        Order o;
        String content;
        try {
            in = JsonParser.parseString(text).getAsJsonObject();
            o = st.orders().find(in.get("orderNum").getAsString());
            content = in.get("content").getAsString().trim();
        } catch (RuntimeException e) {
            return;
        }
        if (o == null || o.orderStatus == Orders.WAITING || (worker ? o.workerId : o.employerId) != id || content.isEmpty()) return;
        State.Worker w = st.workers.get(o.workerId);
        Chat c = new Chat();
        c.id = chats.size() + 1;
        c.orderId = o.id;
        c.orderNum = o.orderNum;
        c.workerId = w.id;
        c.workerName = w.nickname;
        c.workerAvatar = w.avatar;
        c.userId = o.employerId;
        c.userName = o.employerNickName;
        c.userAvatar = o.employerAvatar;
        c.content = content;
        c.msgType = in.has("msgType") && in.get("msgType").getAsInt() == 2 ? 2 : 1;
        c.userType = worker ? 2 : 1;
        c.appTime = System.currentTimeMillis();
        chats.add(c);
        WebSocket to = sockets.get(worker ? "1:" + o.employerId : "2:" + o.workerId);
        if (to != null) to.send(StubServer.GSON.toJson(c));
        if (worker) return;
        News n = new News();
        n.title = o.employerNickName + "发来新消息";
        n.content = "订单" + o.orderNum + "：" + (c.msgType == 2 ? "[图片]" : content);
        n.createTime = LocalDateTime.now().format(Orders.TIME);
        orderNews.computeIfAbsent(w.id, k -> new ArrayList<>()).add(0, n);
    }
}

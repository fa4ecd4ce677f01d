// 后台接口的替身：订单（大厅里待抢的单、师傅抢到的单），起步数据为 seed.json 的 hallOrders
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Orders {
    /** orderStatus，同 App 订单页：1 待抢（大厅） 2 待确认 3/5 进行中 4 已完成 9 已取消 */
    public static final int WAITING = 1, TO_CONFIRM = 2, IN_SERVICE = 3, DONE = 4, CANCELLED = 9;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** 字段名同 App 的订单 bean（WorkerOrderMasterListBean、WaitedGrabOrderDetailBean、OrderListBean、OrderInfoBean） */
    public static final class Order {
        public int id;
        public String orderNum = "";
        public int parentSkillId, secondSkillId;
        public String parentSkillName = "", secondSkillName = "", skillAvatar = "", serviceNote = "";
        public String serBeginTime = "", serEndTime = "";
        @SerializedName(value = "serviceAddress", alternate = "detailAddress")
        public String serviceAddress = "";
        public String longitude = "", latitude = "";
        public double feeTotal;
        public String orderRemark = "";
        public int employerId;
        public String employerNickName = "", employerMobile = "", employerAvatar = "";
        public int province, city, area;
        public int orderStatus = WAITING;
        public int workerId;
        public String taskOrderTime = ""; // 抢单时间
        public final Map<Integer, List<String>> servicePhotos = new HashMap<>(); // visitService 的 source(1 上门 2 完成) → 照片，首张为上方照片
        public String cancelReason = "";
        public int workerComplainStatus, workerCommentStatus; // 0 未投诉/未评价 1 已投诉/已评价
        public String complainReason = "";
        public List<String> complainImg = new ArrayList<>();
        public int commentScore;
        public String commentContent = "";
        public List<String> commentImg = new ArrayList<>();
        public boolean deleted; // 师傅删除后不再列出（收入仍按已完成计）
    }

    public final List<Order> list = new ArrayList<>();

    Orders(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("hallOrders")) {
            Order o = StubServer.GSON.fromJson(e, Order.class);
            if (o.serviceNote.isEmpty()) o.serviceNote = o.secondSkillName;
            list.add(o);
        }
    }

    public Order find(String orderNum) {
        for (Order o : list) if (o.orderNum.equals(orderNum)) return o;
        return null;
    }

    /** 大厅里待抢的单，新单在前 */
    public List<Order> waiting() {
        List<Order> r = new ArrayList<>();
        for (Order o : list) if (o.orderStatus == WAITING) r.add(0, o);
        return r;
    }

    /** 该师傅的单 */
    public List<Order> of(int workerId) {
        List<Order> r = new ArrayList<>();
        for (Order o : list) if (o.orderStatus != WAITING && o.workerId == workerId) r.add(o);
        return r;
    }

    /** 抢单：单离开大厅，归该师傅，待确认上门 */
    public void grab(Order o, State.Worker w) {
        o.workerId = w.id;
        o.orderStatus = TO_CONFIRM;
        o.taskOrderTime = LocalDateTime.now().format(TIME);
    }

    /** 我的订单的分页：tab -1 全部 -2 待确认 -3 进行中(3,5) -4 已完成；不含已删除，后抢的在前 */
    public List<Order> mine(int workerId, int tab) {
        List<Order> r = new ArrayList<>();
        for (Order o : of(workerId)) {
            int st = o.orderStatus;
            boolean in = tab == -1 || tab == -2 && st == TO_CONFIRM || tab == -3 && (st == IN_SERVICE || st == 5) || tab == -4 && st == DONE;
            if (in && !o.deleted) r.add(0, o);
        }
        r.sort(Comparator.comparing((Order o) -> o.taskOrderTime).reversed());
        return r;
    }

    /** App 的 OrderListBean.OrderList */
    public static Map<String, Object> listItem(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("orderNum", o.orderNum);
        m.put("serviceNote", o.serviceNote);
        m.put("serviceAddress", o.serviceAddress);
        m.put("longitude", o.longitude);
        m.put("latitude", o.latitude);
        m.put("employerId", o.employerId);
        m.put("employerNickName", o.employerNickName);
        m.put("employerAvatar", o.employerAvatar);
        m.put("employerMobile", o.employerMobile);
        m.put("workerId", o.workerId);
        m.put("taskOrderTime", o.taskOrderTime);
        m.put("feeTotal", o.feeTotal);
        m.put("totalMoney", o.feeTotal);
        m.put("serBeginTime", o.serBeginTime);
        m.put("serEndTime", o.serEndTime);
        m.put("remarks", o.orderRemark);
        m.put("extraDescribe", o.orderRemark);
        m.put("orderStatus", o.orderStatus);
        m.put("workerCommentStatus", o.workerCommentStatus);
        m.put("workerComplainStatus", o.workerComplainStatus);
        return m;
    }

    /** App 的 OrderInfoBean */
    public static Map<String, Object> detail(Order o) {
        Map<String, Object> pub = new LinkedHashMap<>();
        pub.put("employerId", o.employerId);
        pub.put("workerId", o.workerId);
        pub.put("employerNickName", o.employerNickName);
        pub.put("employerMobile", o.employerMobile);
        pub.put("employerAvatar", o.employerAvatar);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("orderNum", o.orderNum);
        info.put("orderStatus", o.orderStatus);
        info.put("orderMoney", o.feeTotal);
        info.put("feeTotal", o.feeTotal);
        info.put("totalMoney", o.feeTotal);
        info.put("visitMoney", 0);
        info.put("couponMoney", 0);
        info.put("createTime", o.taskOrderTime);
        info.put("workerCommentStatus", o.workerCommentStatus);
        info.put("workerComplainStatus", o.workerComplainStatus);
        Map<String, Object> service = new LinkedHashMap<>();
        service.put("orderMoney", o.feeTotal);
        service.put("serBeginTime", o.serBeginTime);
        service.put("serEndTime", o.serEndTime);
        service.put("serviceAddress", o.serviceAddress);
        service.put("serviceNote", o.serviceNote);
        service.put("remarks", o.orderRemark);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pubInfo", pub);
        m.put("orderInfo", info);
        m.put("serviceInfo", service);
        if (o.workerCommentStatus == 1) {
            m.put("workerCommentInfo", Map.of("commentScore", o.commentScore, "commentContent", o.commentContent, "commentImg", o.commentImg));
        }
        m.put("orderExtradeInfoList", List.of());
        return m;
    }

    /** App 的 PrepCommentBean */
    public static Map<String, Object> prep(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderNum", o.orderNum);
        m.put("employerNickName", o.employerNickName);
        m.put("employerMobile", o.employerMobile);
        m.put("employerAvatar", o.employerAvatar);
        m.put("serBeginTime", o.serBeginTime);
        m.put("serEndTime", o.serEndTime);
        m.put("serviceNote", o.serviceNote);
        return m;
    }
}

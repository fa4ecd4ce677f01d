// 后台接口的替身：订单（大厅里待抢的单、师傅抢到的单），起步数据为 seed.json 的 hallOrders
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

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
}

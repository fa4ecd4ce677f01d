// 后台接口的替身：订单大厅（待抢订单、今日统计、公告、抢单详情、抢单）与省市区、定位取区 id
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubserver.Orders.Order;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

final class HallApi {
    private final StubServer s;
    private final State st;

    HallApi(StubServer s) {
        this.s = s;
        this.st = s.state;
        s.route("workerOrder/getWorkerOrderMasterList", this::hallList);
        s.route("workerOrder/getWorkerOrderData", this::todayData);
        s.route("context/getWorkerContext", r -> StubServer.ok(st.seed.getAsJsonArray("notices")));
        s.route("workerOrder/queryWaitedGrabOrderDetail", this::grabDetail);
        s.route("workerOrder/grabOrder", this::grab);
        s.route("auxiliary/getProvince", r -> StubServer.ok(places(st.seed.getAsJsonArray("provinces"))));
        s.route("auxiliary/getCity", r -> StubServer.ok(places(children("provinces", r.p("id"), "cities"))));
        s.route("auxiliary/getCountry", r -> StubServer.ok(places(children("cities", r.p("id"), "districts"))));
        s.route("auxiliary/location", this::locationId);
    }


    private Object hallList(Req r) {
        s.worker(r);
        List<Order> all = st.orders().waiting();
        List<Map<String, Object>> page = new ArrayList<>();
        for (Order o : r.page(all)) page.add(hallItem(o));
        return StubServer.ok(Map.of("total", all.size(), "orderList", page));
    }

    /** App 的 WorkerOrderMasterListBean.Order */
    private static Map<String, Object> hallItem(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderNum", o.orderNum);
        m.put("feeTotal", o.feeTotal);
        m.put("employerNickName", o.employerNickName);
        m.put("employerMobile", o.employerMobile);
        m.put("employerAvatar", o.employerAvatar);
        m.put("serBeginTime", o.serBeginTime);
        m.put("serEndTime", o.serEndTime);
        m.put("orderRemark", o.orderRemark);
        m.put("detailAddress", o.serviceAddress);
        m.put("skillAvatar", o.skillAvatar);
        m.put("parentSkillName", o.parentSkillName);
        m.put("secondSkillName", o.secondSkillName);
        m.put("secondSkillId", o.secondSkillId);
        return m;
    }

    /** 今日订单：今天抢到且未取消的单数与金额；待抢订单：大厅里的单数 */
    private Object todayData(Req r) {
        State.Worker w = s.worker(r);
        String today = LocalDate.now().toString();
        int count = 0;
        double money = 0;
        for (Order o : st.orders().of(w.id)) {
            if (o.orderStatus == Orders.CANCELLED || !o.taskOrderTime.startsWith(today)) continue;
            count++;
            money += o.feeTotal;
        }
        return StubServer.ok(Map.of("orderNumber", count, "orderMoney", money, "waitedOrderNumber", st.orders().waiting().size()));
    }

    private Order waitingOrder(Req r) {
        Order o = st.orders().find(r.need("orderNum", "订单编号不能为空"));
        if (o == null) throw new Fail(500, "订单不存在");
        if (o.orderStatus != Orders.WAITING) throw new Fail(500, "手慢了，该订单已被抢走");
        return o;
    }

    /** App 的 WaitedGrabOrderDetailBean */
    private Object grabDetail(Req r) {
        s.worker(r);
        Order o = waitingOrder(r);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("orderMoney", o.feeTotal);
        info.put("orderRemark", o.orderRemark);
        info.put("serviceAddress", o.serviceAddress);
        info.put("serviceNote", o.serviceNote);
        info.put("skillAvatar", o.skillAvatar);
        info.put("parentSkillName", o.parentSkillName);
        info.put("secondSkillName", o.secondSkillName);
        info.put("parentSkillId", o.parentSkillId);
        info.put("secondSkillId", o.secondSkillId);
        return StubServer.ok(Map.of(
                "pubInfo", Map.of("customerNickName", o.employerNickName, "customerAvatar", o.employerAvatar,
                        "customerMobile", o.employerMobile),
                "serviceInfo", info,
                "serviceTime", Map.of("serBeginTime", o.serBeginTime, "serEndTime", o.serEndTime)));
    }

    private Object grab(Req r) {
        State.Worker w = s.worker(r);
        Order o = waitingOrder(r);
        checkCanGrab(w, o);
        st.orders().grab(o, w);
        return StubServer.ok(null, "抢单成功");
    }

    /**
     * 抢单条件，按此顺序（审核状态 0 未提交 1 审核中 2 驳回 3 通过，码与 App 的弹窗对应）：
     * 实名 0→1001 1→1007 2→1008；没有该单的技能→1002；该单技能要证件（isCert）时证件 0→1003 1→1004 2→1005；
     * 未做人脸识别→1010
     */
    void checkCanGrab(State.Worker w, Order o) {
        if (w.checkStatus == 0) throw new Fail(1001, "需要实名认证");
        if (w.checkStatus == 1) throw new Fail(1007, "实名认证审核中");
        if (w.checkStatus == 2) throw new Fail(1008, "实名认证审核未通过：" + w.checkReason);
        if (!w.skills.contains(o.secondSkillId)) throw new Fail(1002, "需要技能认证");
        int cert = st.needsCert(o.secondSkillId) ? w.certStatus.getOrDefault(o.secondSkillId, 0) : 3;
        if (cert == 0) throw new Fail(1003, "需要" + o.secondSkillName + "证件认证");
        if (cert == 1) throw new Fail(1004, "证件认证审核中");
        if (cert == 2) throw new Fail(1005, "证件认证审核未通过：" + w.certReason.getOrDefault(o.secondSkillId, ""));
        if (!w.faceChecked) throw new Fail(1010, "抢单前需要完成人脸识别");
    }

    /** 省/市/区的 {id, name} 列表（App 的 CityBean） */
    private static List<Map<String, Object>> places(JsonArray a) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (JsonElement e : a) r.add(Map.of("id", e.getAsJsonObject().get("id").getAsInt(), "name", e.getAsJsonObject().get("name").getAsString()));
        return r;
    }

    /** 在 level（省或市）里找 id，取其下一级 key */
    private JsonArray children(String level, String id, String key) {
        for (JsonObject p : areas(level)) {
            if (p.get("id").getAsString().equals(id)) return p.getAsJsonArray(key);
        }
        throw new Fail(500, "地区不存在");
    }

    /** "provinces"：所有省；"cities"：所有市 */
    private List<JsonObject> areas(String level) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement p : st.seed.getAsJsonArray("provinces")) {
            if (level.equals("provinces")) r.add(p.getAsJsonObject());
            else for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) r.add(c.getAsJsonObject());
        }
        return r;
    }

    /** 经纬度所在的区：离区中心（seed 的 lat/lng）最近的区 */
    private Object locationId(Req r) {
        double lat, lng;
        try {
            lat = Double.parseDouble(r.p("lat"));
            lng = Double.parseDouble(r.p("lng"));
        } catch (NumberFormatException e) {
            throw new Fail(500, "经纬度不正确");
        }
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonObject c : areas("cities")) {
            for (JsonElement e : c.getAsJsonArray("districts")) {
                JsonObject d = e.getAsJsonObject();
                double dy = d.get("lat").getAsDouble() - lat, dx = (d.get("lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
                if (dx * dx + dy * dy < bestD) {
                    bestD = dx * dx + dy * dy;
                    best = d;
                }
            }
        }
        return StubServer.ok(Map.of("areaId", best.get("id").getAsInt()));
    }
}

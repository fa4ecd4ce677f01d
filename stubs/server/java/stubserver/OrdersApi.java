// 后台接口的替身：我的订单（列表、详情、确认上门/服务完成、取消、投诉、评价、删除）
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import stubserver.Orders.Order;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

final class OrdersApi {
    private final StubServer s;
    private final State st;

    OrdersApi(StubServer s) {
        this.s = s;
        this.st = s.state;
        s.route("workerOrder/getWorkerOrderList", this::list);
        s.route("workerOrder/getWorkerOrderDetail", r -> StubServer.ok(Orders.detail(mine(r))));
        s.route("vs/visitService", this::visit);
        s.route("workerOrder/cancelWorkerOrderMaster", this::cancel);
        s.route("orderComplain/pubWorkerComplain", this::complain);
        s.route("WorkerOrderComment/prepComment", r -> StubServer.ok(Orders.prep(done(mine(r), "订单未完成，不能评价"))));
        s.route("WorkerOrderComment/pubComment", this::comment);
        s.route("workerOrder/delOrderMaster", this::delete);
    }


    /** 登录师傅自己的、未删除的单 */
    private Order mine(Req r) {
        State.Worker w = s.worker(r);
        Order o = st.orders().find(r.need("orderNum", "订单编号不能为空"));
        if (o == null || o.orderStatus == Orders.WAITING || o.workerId != w.id || o.deleted) throw new Fail(500, "订单不存在");
        return o;
    }

    private static Order done(Order o, String msg) {
        if (o.orderStatus != Orders.DONE) throw new Fail(500, msg);
        return o;
    }

    private static List<String> urls(String joined) {
        List<String> r = new ArrayList<>();
        for (String u : joined.split(",")) if (!u.trim().isEmpty()) r.add(u.trim());
        return r;
    }

    private Object list(Req r) {
        State.Worker w = s.worker(r);
        int tab = r.num("orderStatus", -1);
        if (tab < -4 || tab > -1) throw new Fail(500, "订单状态不正确");
        List<Order> all = st.orders().mine(w.id, tab);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Order o : r.page(all)) page.add(Orders.listItem(o));
        return StubServer.ok(Map.of("total", all.size(), "list", page));
    }

    /** source 1 确认上门：待确认→进行中；source 2 服务完成：进行中→已完成。上方照片与环境照片必传 */
    private Object visit(Req r) {
        Order o = mine(r);
        int source = r.num("source", 0);
        if (source != 1 && source != 2) throw new Fail(500, "操作类型不正确");
        int from = source == 1 ? Orders.TO_CONFIRM : Orders.IN_SERVICE;
        if (o.orderStatus != from) throw new Fail(500, source == 1 ? "订单不是待确认状态，不能确认上门" : "订单不在服务中，不能完成服务");
        List<String> photos = new ArrayList<>(Arrays.asList(r.need("pictureUrl", "请上传照片")));
        List<String> env = urls(r.p("pictureUrlTwo"));
        if (env.isEmpty()) throw new Fail(500, "请上传环境照片");
        photos.addAll(env);
        o.servicePhotos.put(source, photos);
        o.orderStatus = source == 1 ? Orders.IN_SERVICE : Orders.DONE;
        return StubServer.ok(null, source == 1 ? "已确认上门" : "服务已完成");
    }

    private Object cancel(Req r) {
        Order o = mine(r);
        String reason = r.need("cancelReason", "请输入取消原因");
        if (o.orderStatus != Orders.TO_CONFIRM) {
            throw new Fail(500, o.orderStatus == Orders.CANCELLED ? "订单已取消" : o.orderStatus == Orders.DONE ? "订单已完成，不能取消" : "订单服务中，不能取消");
        }
        o.orderStatus = Orders.CANCELLED;
        o.cancelReason = reason;
        return StubServer.ok(null, "订单已取消");
    }

    private Object complain(Req r) {
        Order o = done(mine(r), "订单未完成，不能投诉");
        String reason = r.need("reason", "请输入您举报的原因");
        List<String> img = urls(r.p("img"));
        if (img.size() > 6) throw new Fail(500, "最多上传6张图片");
        if (o.workerComplainStatus != 0) throw new Fail(500, "该订单已投诉");
        o.workerComplainStatus = 1;
        o.complainReason = reason;
        o.complainImg = img;
        return StubServer.ok(null, "投诉已提交");
    }

    private Object comment(Req r) {
        Order o = done(mine(r), "订单未完成，不能评价");
        int score = r.num("score", 0);
        if (score < 1 || score > 5) throw new Fail(500, "请选择评分");
        if (o.workerCommentStatus != 0) throw new Fail(500, "该订单已评价");
        o.workerCommentStatus = 1;
        o.commentScore = score;
        o.commentContent = r.p("content");
        o.commentImg = urls(r.p("img"));
        return StubServer.ok(null, "评价成功");
    }

    /** 只能删除已完成或已取消的单 */
    private Object delete(Req r) {
        Order o = mine(r);
        if (o.orderStatus != Orders.DONE && o.orderStatus != Orders.CANCELLED) throw new Fail(500, "订单未结束，不能删除");
        o.deleted = true;
        return StubServer.ok(null, "删除成功");
    }
}

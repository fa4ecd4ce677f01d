// 后台接口的替身：钱包区（余额、提现、支付宝提现账户、账单），余额与账单来自师傅已完成的订单和提现
package stubserver;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubserver.Orders.Order;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

final class WalletApi {
    /** 收支记录，字段同 App 的 WorkerBillBean.BillBean；operType 1 订单收入 4 提现，提现 operStatus 1 审核中 */
    static final class Bill {
        int id, workerId, operType, operStatus;
        String orderNum, operTime;
        double amount, balance;
    }

    /** 支付宝提现账户，字段同 App 的 AccountListBean.Account 与 BindAliPayAccountBean */
    static final class Account {
        int id, userId;
        String alipay, realName, phone, type = "1";
    }

    private final StubServer s;
    private final State st;
    private final Map<Integer, List<Bill>> bills = new HashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    private int nextBill = 1, nextAccount = 1;

    WalletApi(StubServer s) {
        this.s = s;
        this.st = s.state;
        s.route("workerCenter/getBalance", r -> StubServer.ok(Map.of("balance", balance(s.worker(r)))));
        s.route("workerHome/workerBill", r -> page(r, reversed(ledger(s.worker(r)))));
        s.route("cashManage/getCaseManage", r -> page(r, reversed(accounts(s.worker(r)))));
        s.route("cashManage/queryCaseManageInfo", r -> StubServer.ok(account(s.worker(r), r.p("id"))));
        s.route("cashManage/addCaseManage", this::addAccount);
        s.route("cashManage/delCaseManage", r -> {
            accounts.remove(account(s.worker(r), r.p("id")));
            return StubServer.ok(null, "删除成功");
        });
        s.route("withdraw/withdrawApplyBind", this::withdrawBind);
        s.route("withdraw/withdrawApply", this::withdraw);
    }

    private static double cents(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private Bill add(State.Worker w, int type, String orderNum, double amount) {
        List<Bill> list = bills.computeIfAbsent(w.id, k -> new ArrayList<>());
        Bill b = new Bill();
        b.id = nextBill++;
        b.workerId = w.id;
        b.operType = type;
        b.operStatus = type == 4 ? 1 : 0;
        b.orderNum = orderNum;
        b.operTime = LocalDateTime.now().format(Orders.TIME);
        b.amount = cents(amount);
        double before = list.isEmpty() ? 0 : list.get(list.size() - 1).balance;
        b.balance = cents(type == 4 ? before - b.amount : before + b.amount);
        list.add(b);
        return b;
    }

    /** 收支流水，先记入尚未入账的已完成订单 */
    private List<Bill> ledger(State.Worker w) {
        List<Bill> list = bills.computeIfAbsent(w.id, k -> new ArrayList<>());
        for (Order o : st.orders().of(w.id)) {
            if (o.orderStatus != Orders.DONE) continue;
            boolean booked = false;
            for (Bill b : list) booked |= b.operType == 1 && b.orderNum.equals(o.orderNum);
            if (!booked) add(w, 1, o.orderNum, o.feeTotal);
        }
        return list;
    }

    private double balance(State.Worker w) {
        List<Bill> list = ledger(w);
        return list.isEmpty() ? 0 : list.get(list.size() - 1).balance;
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> r = new ArrayList<>();
        for (T t : list) r.add(0, t);
        return r;
    }

    private static Object page(Req r, List<?> all) {
        List<Object> page = new ArrayList<>(r.page(all));
        return StubServer.ok(Map.of("total", all.size(), "list", page));
    }


    private List<Account> accounts(State.Worker w) {
        List<Account> r = new ArrayList<>();
        for (Account a : accounts) if (a.userId == w.id) r.add(a);
        return r;
    }

    private Account account(State.Worker w, String id) {
        for (Account a : accounts(w)) if (String.valueOf(a.id).equals(id)) return a;
        throw new Fail(500, "提现账户不存在");
    }

    private Object addAccount(Req r) {
        State.Worker w = s.worker(r);
        String alipay = r.need("accountNum", "请输入支付宝账号");
        String realName = r.need("realName", "请输入真实姓名");
        String phone = r.need("phone", "请输入手机号");
        String code = r.need("verifyCode", "请输入验证码");
        Account a = r.p("id").isEmpty() ? new Account() : account(w, r.p("id"));
        st.useSms(phone, "work_bindalipay", code);
        if (a.id == 0) {
            a.id = nextAccount++;
            a.userId = w.id;
            accounts.add(a);
        }
        a.alipay = alipay;
        a.realName = realName;
        a.phone = phone;
        return StubServer.ok(a, r.p("id").isEmpty() ? "绑定成功" : "修改成功");
    }

    /** 提现页：提示语与最近绑定的支付宝账户 */
    private Object withdrawBind(Req r) {
        List<Account> list = accounts(s.worker(r));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("message", "提现申请提交后由平台审核，审核通过后到账");
        m.put("type", 2);
        m.put("bindwechat", 0);
        m.put("bindalipay", list.isEmpty() ? 0 : 1);
        if (!list.isEmpty()) {
            Account a = list.get(list.size() - 1);
            m.put("id", a.id);
            m.put("alipay", a.alipay);
            m.put("realName", a.realName);
        }
        return StubServer.ok(m);
    }

    private Object withdraw(Req r) {
        State.Worker w = s.worker(r);
        boolean bound = false;
        for (Account a : accounts(w)) bound |= a.alipay.equals(r.p("alipay"));
        if (!bound) throw new Fail(500, "请先绑定支付宝账号");
        double money;
        try {
            money = cents(Double.parseDouble(r.need("withdrawMoney", "请输入提现金额")));
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (!(money > 0)) throw new Fail(500, "请输入正确的提现金额");
        if (money > balance(w)) throw new Fail(500, "提现金额超过可提现余额");
        add(w, 4, "TX" + w.id + nextBill, money);
        return StubServer.ok(null, "提现申请已提交，请等待审核");
    }
}

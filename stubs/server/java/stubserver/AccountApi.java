// 后台接口的替身：账号区（协议文本、短信验证码、注册、登录、找回/修改密码、第三方登录、绑定手机号）
package stubserver;

import com.google.gson.JsonObject;
import java.util.Map;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

final class AccountApi {
    private final StubServer s;
    private final State st;

    AccountApi(StubServer s) {
        this.s = s;
        this.st = s.state;
        s.route("context/getTextDetail", this::getTextDetail);
        s.route("personalCenter/sendMessage", this::sendMessage);
        s.route("worker/register", this::register);
        s.route("worker/login", this::login);
        s.route("worker/forgetPwd", this::forgetPwd);
        s.route("worker/wxCodeWorker", r -> thirdLogin(r, "wx", "微信用户"));
        s.route("worker/dyCodeWorker", r -> thirdLogin(r, "dy", "抖音用户"));
        s.route("workerHome/bindNewMobileWorker", this::bindNewMobile);
        s.route("workerHome/updateWorkerPwd", this::updatePwd);
    }

    private Object getTextDetail(Req r) {
        JsonObject text = st.seed.getAsJsonObject("texts").getAsJsonObject(r.p("contextType"));
        if (text == null) throw new Fail(500, "协议内容不存在");
        return StubServer.ok(text);
    }

    private static String mobile(Req r, String name) {
        String phone = r.need(name, "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new Fail(500, "手机号格式不正确");
        return phone;
    }

    private Object sendMessage(Req r) {
        String phone = mobile(r, "mobile");
        String msgCode = r.need("msgCode", "短信类型不能为空");
        if (msgCode.equals("work_register") && st.byPhone(phone) != null) throw new Fail(500, "该手机号已注册");
        if (msgCode.equals("work_forget") && st.byPhone(phone) == null) throw new Fail(500, "该手机号未注册");
        st.sendSms(phone, msgCode);
        return StubServer.ok(Map.of("code", 200, "msg", "发送成功"), "发送成功");
    }

    private static void samePasswords(String password, Req r, String confirmName) {
        String confirm = r.p(confirmName);
        if (!confirm.isEmpty() && !confirm.equals(password)) throw new Fail(500, "两次密码不一致");
    }

    private Object register(Req r) {
        String phone = mobile(r, "phone");
        String code = r.need("verifyCode", "请输入验证码");
        String password = r.need("password", "请输入密码");
        samePasswords(password, r, "checkPassword");
        if (st.byPhone(phone) != null) throw new Fail(500, "该手机号已注册");
        st.useSms(phone, "work_register", code);
        State.Worker w = st.newWorker(phone);
        w.setPassword(password);
        w.nickname = "师傅" + phone.substring(7);
        w.inviteCode = r.p("inventCode");
        return StubServer.ok(st.userJson(w, null), "注册成功");
    }

    private Object login(Req r) {
        State.Worker w = st.byPhone(r.p("mobile"));
        if (w == null || !w.checkPassword(r.p("password"))) throw new Fail(500, "账号或密码错误");
        return StubServer.ok(st.userJson(w, st.issueToken(w)), "登录成功");
    }

    private Object forgetPwd(Req r) {
        String phone = mobile(r, "phone");
        String code = r.need("verifyCode", "请输入验证码");
        String password = r.need("password", "请输入新密码");
        samePasswords(password, r, "checkPassword");
        State.Worker w = st.byPhone(phone);
        if (w == null) throw new Fail(500, "该手机号未注册");
        st.useSms(phone, "work_forget", code);
        w.setPassword(password);
        return StubServer.ok(null, "密码修改成功");
    }

    private Object thirdLogin(Req r, String kind, String nickname) {
        String code = r.need("code", "授权失败");
        Integer id = st.thirdParty.get(kind + ":" + code);
        State.Worker w = id != null ? st.workers.get(id) : null;
        if (w == null) {
            w = st.newWorker("");
            w.nickname = nickname;
            st.thirdParty.put(kind + ":" + code, w.id);
        }
        return StubServer.ok(st.userJson(w, st.issueToken(w)), "登录成功");
    }

    private Object bindNewMobile(Req r) {
        State.Worker w = s.worker(r);
        String phone = mobile(r, "mobile");
        String code = r.need("code", "请输入验证码");
        State.Worker holder = st.byPhone(phone);
        if (holder != null && holder != w) throw new Fail(500, "该手机号已被其他账号绑定");
        st.useSms(phone, "work_bind", code);
        w.phone = phone;
        return StubServer.ok(st.userJson(w, r.p("token")), "绑定成功");
    }

    private Object updatePwd(Req r) {
        State.Worker w = s.worker(r);
        if (!w.checkPassword(r.p("oldPwd"))) throw new Fail(500, "原密码错误");
        String password = r.need("newPwd", "请输入新密码");
        samePasswords(password, r, "confirmPwd");
        w.setPassword(password);
        return StubServer.ok(null, "密码修改成功");
    }
}

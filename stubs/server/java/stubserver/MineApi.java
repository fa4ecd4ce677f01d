// 后台接口的替身：我的区（个人资料、昵称头像、服务区域、擅长技能、分享二维码、客服电话）
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

final class MineApi {
    private final StubServer s;
    private final State st;

    MineApi(StubServer s) {
        this.s = s;
        this.st = s.state;
        s.route("workerHome/getWorkerInfoData", r -> StubServer.ok(st.userJson(s.worker(r), null)));
        s.route("context/getServicePhone", r -> StubServer.ok(Map.of("phone", st.seed.get("servicePhone").getAsString())));
        s.route("workerHome/updateWorkerNickName", this::updateNickName);
        s.route("workerHome/updateWorkerService", this::updateService);
        s.route("certifiCard/selectWorkerHasCertSkillInfo", this::skillInfo);
        s.route("certifiCard/editWorkerSkillInfo", this::editSkills);
        s.route("workerHome/workerShareQrcode", this::shareQrcode);
        s.route("/stub/share.png", this::shareImage);
    }

    private Object updateNickName(Req r) {
        State.Worker w = s.worker(r);
        String nickName = r.p("nickName"), avatar = r.p("avatar");
        if (nickName.isEmpty() && avatar.isEmpty()) throw new Fail(500, "请输入昵称");
        if (nickName.length() > 16) throw new Fail(500, "昵称不能超过16个字");
        if (!nickName.isEmpty()) w.nickname = nickName;
        if (!avatar.isEmpty()) w.avatar = avatar;
        return StubServer.ok(null, "修改成功");
    }

    private static JsonObject child(JsonArray list, String id, String msg) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Fail(500, msg);
    }

    private Object updateService(Req r) {
        State.Worker w = s.worker(r);
        String none = "服务区域不存在";
        JsonObject p = child(st.seed.getAsJsonArray("provinces"), r.need("province", "请选择服务区域"), none);
        JsonObject c = child(p.getAsJsonArray("cities"), r.need("city", "请选择服务区域"), none);
        JsonObject a = child(c.getAsJsonArray("districts"), r.need("area", "请选择服务区域"), none);
        w.province = p.get("id").getAsInt();
        w.city = c.get("id").getAsInt();
        w.area = a.get("id").getAsInt();
        w.provinceName = p.get("name").getAsString();
        w.cityName = c.get("name").getAsString();
        w.areaName = a.get("name").getAsString();
        return StubServer.ok(null, "修改成功");
    }

    private static int isCert(JsonObject skill) {
        return skill.has("isCert") ? skill.get("isCert").getAsInt() : 0;
    }

    /** 技能目录，附上师傅已有的技能（hasCerted）与每个技能的证件审核状态 */
    private Object skillInfo(Req r) {
        State.Worker w = s.worker(r);
        List<Map<String, Object>> firsts = new ArrayList<>();
        for (JsonElement fe : st.seed.getAsJsonArray("skills")) {
            JsonObject f = fe.getAsJsonObject();
            List<Map<String, Object>> children = new ArrayList<>();
            int anyCert = 0;
            for (JsonElement ce : f.getAsJsonArray("childMap")) {
                JsonObject c = ce.getAsJsonObject();
                int id = c.get("id").getAsInt();
                Map<String, Object> m = skill(c);
                m.put("parentId", c.get("parentId").getAsInt());
                m.put("hasCerted", w.skills.contains(id) ? 1 : 0);
                m.put("checkStatus", w.certStatus.getOrDefault(id, 0));
                m.put("refuseReason", w.certReason.getOrDefault(id, ""));
                anyCert |= isCert(c);
                children.add(m);
            }
            Map<String, Object> m = skill(f);
            m.put("isCert", anyCert);
            m.put("childMap", children);
            firsts.add(m);
        }
        return StubServer.ok(firsts);
    }

    private static Map<String, Object> skill(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.get("id").getAsInt());
        m.put("skillName", o.get("skillName").getAsString());
        m.put("skillImg", o.has("skillImg") ? o.get("skillImg").getAsString() : "");
        m.put("skillImgDefault", o.has("skillImgDefault") ? o.get("skillImgDefault").getAsString() : "");
        m.put("isCert", isCert(o));
        return m;
    }

    private Object editSkills(Req r) {
        State.Worker w = s.worker(r);
        String first = r.need("firstSkill", "请选择技能分类");
        String seconds = r.need("secondSkills", "请选择擅长技能");
        JsonObject f = child(st.seed.getAsJsonArray("skills"), first, "技能不存在");
        List<Integer> ids = new ArrayList<>();
        for (String id : seconds.split(",")) ids.add(child(f.getAsJsonArray("childMap"), id.trim(), "技能不存在").get("id").getAsInt());
        for (int id : ids) if (!w.skills.contains(id)) w.skills.add(id);
        return StubServer.ok(null, "操作成功");
    }

    private Object shareQrcode(Req r) {
        State.Worker w = s.worker(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("inventCodeImg", s.url() + "stub/share.png?kind=qrcode&worker=" + w.id);
        m.put("inventPosterImg", s.url() + "stub/share.png?kind=poster&worker=" + w.id);
        return StubServer.ok(m);
    }

    /** 邀请二维码/海报图片：按师傅 id 的位画出的小 PNG */
    private Object shareImage(Req r) throws Exception {
        State.Worker w = st.workers.get(Integer.parseInt(r.need("worker", "师傅不存在")));
        if (w == null) throw new Fail(404, "师傅不存在");
        boolean poster = "poster".equals(r.p("kind"));
        int n = 21, scale = poster ? 8 : 4;
        BufferedImage img = new BufferedImage(n * scale, (poster ? 2 * n : n) * scale, BufferedImage.TYPE_INT_RGB);
        long bits = ("invite:" + w.id).hashCode() * 0x9E3779B97F4A7C15L;
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int cell = (x / scale) * 31 + (y / scale);
                img.setRGB(x, y, ((bits >>> (cell % 64)) & 1) == 1 ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
    }
}

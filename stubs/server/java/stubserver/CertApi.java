// 后台接口的替身：认证区（实名认证、技能证件、人脸识别）与平台审核员的审核
package stubserver;

import com.google.gson.JsonObject;
import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.imageio.ImageIO;
import okhttp3.HttpUrl;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

final class CertApi {
    private static final String[] CARD = {"idCardFront", "请上传身份证正面", "idCardBack", "请上传身份证反面", "idCardHand", "请上传手持身份证照片"};
    private static final String[] CERT = {"bothIdPositive", "请上传身份证正面", "bothIdReverse", "请上传身份证反面",
            "bothIdHand", "请上传手持身份证", "drivingPositive", "请上传驾驶证正面", "drivingReverse", "请上传驾驶证反面",
            "vehicleLicensePositive", "请上传行驶证正面", "vehicleLicenseReverse", "请上传行驶证反面",
            "qualificationCertificatePositive", "请上传从业资格证正面", "qualificationCertificateReverse", "请上传从业资格证反面",
            "roadTransportCertificatePositive", "请上传道路运输证正面", "roadTransportCertificateReverse", "请上传道路运输证反面"};

    private final StubServer s;
    private final State st;
    private final Map<Integer, Map<String, Object>> realNames = new HashMap<>(); // 师傅 id → 实名资料（App 的 WorkerCerDataBean）
    private final Map<String, Map<String, Object>> certs = new HashMap<>(); // 师傅 id|二级技能 id → 证件（App 的 QueryCerfiInfoBean）
    private int nextId = 1;

    CertApi(StubServer s) {
        this.s = s;
        this.st = s.state;
        s.route("workerCertification/getWorkerCerData", r -> StubServer.ok(realNames.get(s.worker(r).id)));
        s.route("workerCertification/editWorkerCerData", this::editRealName);
        s.route("certifiCard/queryCerfiInfo", this::queryCert);
        s.route("certifiCard/editCertifiInfo", this::editCert);
        s.route("workerFace/editFacialReco", this::face);
        s.route("/stub/review", r -> review(Integer.parseInt(r.need("workerId", "师傅不存在")),
                r.p("skillId").isEmpty() ? 0 : Integer.parseInt(r.p("skillId")), "true".equals(r.p("approved")), r.p("reason")));
    }

    /** 上传到对象存储替身里的图片 URL，否则拒绝 */
    private String photo(Req r, String name, String msg) {
        String url = r.need(name, msg);
        HttpUrl u = HttpUrl.parse(url);
        if (u == null || !s.objects.objects.containsKey(u.encodedPath())) throw new Fail(500, "图片未上传成功，请重新上传");
        return url;
    }

    private Object editRealName(Req r) {
        State.Worker w = s.worker(r);
        if (w.checkStatus == 3) throw new Fail(500, "实名认证已通过，无需重复提交");
        Map<String, Object> old = realNames.get(w.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", old != null ? old.get("id") : nextId++);
        m.put("workId", w.id);
        m.put("name", r.need("name", "请输入真实姓名"));
        String idCardNo = r.need("idCardNo", "请输入身份证号码");
        if (!idCardNo.matches("\\d{17}[\\dXx]")) throw new Fail(500, "身份证号码格式不正确");
        m.put("idCardNo", idCardNo);
        m.put("detailAddress", r.need("detailAddress", "请选择所在地区"));
        for (int i = 0; i < CARD.length; i += 2) m.put(CARD[i], photo(r, CARD[i], CARD[i + 1]));
        m.put("emergencyName", r.need("emergencyName", "请输入紧急联系人"));
        String phone = r.need("emergencyPhone", "请输入紧急联系手机号");
        if (!phone.matches("1\\d{10}")) throw new Fail(500, "紧急联系手机号格式不正确");
        m.put("emergencyPhone", phone);
        realNames.put(w.id, m);
        w.checkStatus = 1;
        w.checkReason = "";
        return StubServer.ok(null, "提交成功");
    }

    private Object queryCert(Req r) {
        State.Worker w = s.worker(r);
        Map<String, Object> m = certs.get(w.id + "|" + r.p("workerSkillsId"));
        if (m != null) {
            int id = (Integer) m.get("workerSkillsId");
            m.put("checkStatus", w.certStatus.getOrDefault(id, 0));
            m.put("refuseReason", w.certReason.getOrDefault(id, ""));
        }
        return StubServer.ok(m);
    }

    private Object editCert(Req r) {
        State.Worker w = s.worker(r);
        JsonObject skill = st.skill(r.num("workerSkillsId", -1));
        if (skill == null) throw new Fail(500, "技能不存在");
        int id = skill.get("id").getAsInt();
        if (!w.skills.contains(id)) throw new Fail(500, "请先添加该技能");
        if (w.certStatus.getOrDefault(id, 0) == 3) throw new Fail(500, "证件认证已通过，无需重复提交");
        Map<String, Object> old = certs.get(w.id + "|" + id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", old != null ? old.get("id") : nextId++);
        m.put("workerId", w.id);
        m.put("workerSkillsId", id);
        m.put("skillsName", skill.get("skillName").getAsString());
        for (int i = 0; i < CERT.length; i += 2) m.put(CERT[i], photo(r, CERT[i], CERT[i + 1]));
        certs.put(w.id + "|" + id, m);
        w.certStatus.put(id, 1);
        w.certReason.remove(id);
        return StubServer.ok(null, "提交成功");
    }

    /** 人脸照片须是已上传、能解码的图片 */
    private Object face(Req r) throws Exception {
        State.Worker w = s.worker(r);
        String url = photo(r, "faceImgUrl", "请拍摄人脸照片");
        byte[] img = s.objects.objects.get(HttpUrl.parse(url).encodedPath());
        if (ImageIO.read(new ByteArrayInputStream(img)) == null) throw new Fail(500, "未识别到人脸照片，请重新拍摄");
        w.faceChecked = true;
        return StubServer.ok(null, "人脸识别成功");
    }

    /** 平台审核：skillId 为 0 审实名，否则审该技能的证件；驳回须写原因 */
    Object review(int workerId, int skillId, boolean approved, String reason) {
        State.Worker w = st.workers.get(workerId);
        if (w == null) throw new Fail(404, "师傅不存在");
        if (!approved && reason.isEmpty()) throw new Fail(500, "请填写驳回原因");
        int status = approved ? 3 : 2;
        if (skillId == 0) {
            if (w.checkStatus != 1) throw new Fail(500, "没有待审核的实名资料");
            w.checkStatus = status;
            w.checkReason = approved ? "" : reason;
        } else {
            if (w.certStatus.getOrDefault(skillId, 0) != 1) throw new Fail(500, "没有待审核的证件");
            w.certStatus.put(skillId, status);
            if (approved) w.certReason.remove(skillId);
            else w.certReason.put(skillId, reason);
        }
        return StubServer.ok(null, "审核完成");
    }
}

// 后台接口的替身：内存状态（师傅、token、短信验证码）与 seed.json 里的种子数据
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class State {
    static final SecureRandom RANDOM = new SecureRandom();

    public static final class Worker {
        public int id;
        public String phone = "";
        public String salt;
        public String pwdHash;
        public String nickname = "";
        public String avatar = "";
        public int province, city, area;
        public String provinceName = "", cityName = "", areaName = "";
        public int checkStatus; // 实名审核：0 未提交 1 审核中 2 驳回 3 通过
        public String checkReason = "";
        public final List<Integer> skills = new ArrayList<>(); // 二级技能 id
        public double balance;
        public String inviteCode = "";

        public void setPassword(String password) {
            salt = randomHex(8);
            pwdHash = hash(salt, password);
        }

        public boolean checkPassword(String password) {
            return pwdHash != null && pwdHash.equals(hash(salt, password));
        }

        public final Map<Integer, Integer> certStatus = new HashMap<>(); // 技能证件审核：二级技能 id → 0 未提交 1 审核中 2 驳回 3 通过
        public final Map<Integer, String> certReason = new HashMap<>(); // 证件驳回原因
        public boolean faceChecked; // 人脸识别已通过
    }

    public static final class Sms {
        public final String code;
        public long time;
        public boolean used;

        Sms(String code, long time) {
            this.code = code;
            this.time = time;
        }
    }

    public static final long SMS_VALID_MS = 5 * 60 * 1000;

    public final JsonObject seed;
    public final Map<Integer, Worker> workers = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, Sms> sms = new HashMap<>(); // key: 手机号|msgCode
    public final Map<String, Integer> thirdParty = new HashMap<>(); // key: wx:code / dy:code
    private int nextWorkerId = 1001;

    public State(JsonObject seed) {
        this.seed = seed;
    }

    /** 系统属性 stub.seed，否则工作目录下 stubs/server/seed.json，再否则类路径 /seed.json */
    public static State load() {
        try {
            String path = System.getProperty("stub.seed", "stubs/server/seed.json");
            if (new File(path).isFile()) {
                return new State(JsonParser.parseString(Files.readString(new File(path).toPath())).getAsJsonObject());
            }
            InputStream in = State.class.getResourceAsStream("/seed.json");
            if (in == null) throw new IllegalStateException("seed.json not found: " + path);
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new State(JsonParser.parseReader(r).getAsJsonObject());
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public Worker newWorker(String phone) {
        Worker w = new Worker();
        w.id = nextWorkerId++;
        w.phone = phone;
        workers.put(w.id, w);
        return w;
    }

    public Worker byPhone(String phone) {
        for (Worker w : workers.values()) if (!phone.isEmpty() && phone.equals(w.phone)) return w;
        return null;
    }

    public String issueToken(Worker w) {
        String token = randomHex(16);
        tokens.put(token, w.id);
        return token;
    }

    public String sendSms(String phone, String msgCode) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        sms.put(phone + "|" + msgCode, new Sms(code, System.currentTimeMillis()));
        return code;
    }

    /** 校验并作废验证码（5 分钟内、只能用一次） */
    public void useSms(String phone, String msgCode, String code) {
        Sms s = sms.get(phone + "|" + msgCode);
        if (s == null || s.used || !s.code.equals(code)) throw new StubServer.Fail(500, "验证码错误");
        if (System.currentTimeMillis() - s.time > SMS_VALID_MS) throw new StubServer.Fail(500, "验证码已过期");
        s.used = true;
    }

    /** App 里 UserBean 的字段 */
    public Map<String, Object> userJson(Worker w, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", w.id);
        m.put("token", token);
        m.put("phone", w.phone);
        m.put("nickname", w.nickname);
        m.put("avatar", w.avatar);
        m.put("serviceAddress", w.provinceName + w.cityName + w.areaName);
        m.put("checkStatus", w.checkStatus);
        m.put("checkReason", w.checkReason);
        m.put("province", w.province);
        m.put("city", w.city);
        m.put("area", w.area);
        m.put("provinceName", w.provinceName);
        m.put("cityName", w.cityName);
        m.put("areaName", w.areaName);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement first : seed.getAsJsonArray("skills")) {
            for (JsonElement second : first.getAsJsonObject().getAsJsonArray("childMap")) {
                if (w.skills.contains(second.getAsJsonObject().get("id").getAsInt())) {
                    Map<String, Object> s = new LinkedHashMap<>();
                    s.put("firstSkillName", first.getAsJsonObject().get("skillName").getAsString());
                    s.put("secondSkillName", second.getAsJsonObject().get("skillName").getAsString());
                    list.add(s);
                }
            }
        }
        m.put("list", list);
        return m;
    }

    /** 二级技能（seed 的 skills.childMap），没有为 null */
    public JsonObject skill(int skillId) {
        for (JsonElement first : seed.getAsJsonArray("skills")) {
            for (JsonElement second : first.getAsJsonObject().getAsJsonArray("childMap")) {
                if (second.getAsJsonObject().get("id").getAsInt() == skillId) return second.getAsJsonObject();
            }
        }
        return null;
    }

    /** 该二级技能是否要证件（seed 的 isCert） */
    public boolean needsCert(int skillId) {
        JsonObject o = skill(skillId);
        return o != null && o.has("isCert") && o.get("isCert").getAsInt() == 1;
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    static String hash(String salt, String password) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private Orders orders;

    /** 订单（起步为 seed 的 hallOrders） */
    public Orders orders() {
        if (orders == null) orders = new Orders(seed);
        return orders;
    }
}

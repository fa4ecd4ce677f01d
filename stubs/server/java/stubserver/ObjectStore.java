// 阿里云 OSS 对象存储的替身：PUT 按路径（路径风格 /<bucket>/<object>）存下对象，GET 同一路径取回
package stubserver;

import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class ObjectStore {
    /** 路径 → 内容 */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> types = new ConcurrentHashMap<>();

    MockResponse handle(RecordedRequest raw, String path) throws Exception {
        if ("PUT".equals(raw.getMethod())) {
            byte[] body = raw.getBody().clone().readByteArray();
            objects.put(path, body);
            String type = raw.getHeader("Content-Type");
            types.put(path, type == null ? "application/octet-stream" : type);
            StringBuilder etag = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) etag.append(String.format("%02X", b));
            return new MockResponse().setHeader("ETag", "\"" + etag + "\"")
                    .setHeader("x-oss-request-id", State.randomHex(12));
        }
        byte[] body = objects.get(path);
        // A missing path gives a bare 404 with no body here, unlike OSS, which answers with an XML
        // error body carrying the code NoSuchKey.
        if (body == null) return new MockResponse().setResponseCode(404);
        return new MockResponse().setHeader("Content-Type", types.get(path)).setBody(new Buffer().write(body));
    }
}

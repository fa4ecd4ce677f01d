// 后台接口的替身：设置区（关于我们）
package stubserver;

final class SettingsApi {
    SettingsApi(StubServer s) {
        s.route("about/getAboutUs", r -> {
            s.worker(r);
            return StubServer.ok(s.state.seed.getAsJsonObject("aboutUs"));
        });
    }
}

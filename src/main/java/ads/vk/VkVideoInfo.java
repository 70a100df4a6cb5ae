package ads.vk;

public final class VkVideoInfo extends ads.base.BaseSource {
    @Override public final String getTag() {
        return app.common.Appearance.appendCleaned(null, new StringBuilder("VKVideo@"));
    }
}

package ads.vk;

public final class VkVideoInfo extends display.AdDisplay {
    @Override public final String description() {
        return app.common.Appearance.appendCleaned(null, new StringBuilder("VKVideo@"));
    }
}

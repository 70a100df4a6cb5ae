// Stand-in for the Pangle ads SDK (com.pangle.global:ads-sdk), which no registry serves: it loads no ad.
package com.bytedance.sdk.openadsdk.api.init;

/** The values an init would use; kept as given. */
public final class PAGConfig {
    private final String appId;
    private final int appIcon;
    private final boolean debugLog;

    private PAGConfig(Builder builder) {
        this.appId = builder.appId;
        this.appIcon = builder.appIcon;
        this.debugLog = builder.debugLog;
    }

    public static final class Builder {
        private String appId;
        private int appIcon;
        private boolean debugLog;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appIcon(int appIcon) {
            this.appIcon = appIcon;
            return this;
        }

        public Builder debugLog(boolean debugLog) {
            this.debugLog = debugLog;
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(this);
        }
    }
}

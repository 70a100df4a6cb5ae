package sdk.constants;

import com.tiktok.TikTokBusinessSdk;

public final class SdkConstants {
    public static final int sdkFlag;

    static {
        sdkFlag = 0;
        // Reading the field makes sure TikTokBusinessSdk is initialized
        int sdkValue = TikTokBusinessSdk.a;
    }
}

// Stand-in for the adapters of the account-keyed ad network (requests carry "account_id"; InMobi, whose SDK no registry serves): each adapter fills nothing, so its slot hears "no ad".
package accountadapter;

import display.AdDisplay;

public final class AccountAdapterIds {
    public static final String interstitialAdapter = Interstitial.class.getName();
    public static final String nativeAdapter = Native.class.getName();
    public static final String mediumNativeAdapter = MediumNative.class.getName();
    public static final String bannerAdapter = Banner.class.getName();

    private AccountAdapterIds() {
    }

    public static final class Interstitial extends AdDisplay {
        @Override
        public String description() {
            return "AccountInterstitial@";
        }
    }

    public static final class Native extends AdDisplay {
        @Override
        public String description() {
            return "AccountNative@";
        }
    }

    public static final class MediumNative extends AdDisplay {
        @Override
        public String description() {
            return "AccountMediumNative@";
        }
    }

    public static final class Banner extends AdDisplay {
        @Override
        public String description() {
            return "AccountBanner@";
        }
    }
}

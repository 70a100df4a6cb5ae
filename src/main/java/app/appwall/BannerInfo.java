package app.appwall;

import android.text.TextUtils;

import banners.BannerSource;

import payloads.Payload;

public final class BannerInfo {
    public final String primaryText;
    public final String secondaryText;
    public final String tertiaryText;
    public final Payload payload;

    public BannerInfo(BannerSource bannerInfo) {
        if (!TextUtils.isEmpty(bannerInfo.title)) {
            primaryText = bannerInfo.title;
        } else {
            primaryText = null;
        }
        if (!TextUtils.isEmpty(bannerInfo.subtitle)) {
            secondaryText = bannerInfo.subtitle;
        } else {
            secondaryText = null;
        }
        if (!TextUtils.isEmpty(bannerInfo.getSubtitle())) {
            tertiaryText = bannerInfo.getSubtitle();
        } else {
            tertiaryText = null;
        }
        payload = bannerInfo.payload;
    }
}

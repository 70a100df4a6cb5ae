package app.ads5;

import app.background2.AdRequestHolder;

import android.text.TextUtils;

public final class AdRequestParams {

    public final String key;
    public final AdRequestHolder config;
    public final String order;

    public AdRequestParams(String key, String order, AdRequestHolder config) {
        if (TextUtils.isEmpty(order)) {
            throw new IllegalArgumentException("Please set ADRequestList.ORDER_NULL as param.");
        }
        this.key = key;
        this.config = config;
        this.order = order;
    }
}

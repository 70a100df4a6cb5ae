// Stand-in for Google Mobile Ads internal nonagon.signalgeneration.zzbk, which no registry serves (play-services-ads-api): a bundle of generated ad signals; no ad is ever requested, so it carries nothing.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzbk {
}

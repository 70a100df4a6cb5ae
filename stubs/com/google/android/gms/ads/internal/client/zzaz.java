// Stand-in for Google Mobile Ads internal ads.internal.client.zzaz (the SDK's client API), which no registry serves (play-services-ads-api): a plain handle; no ad service stands behind it.
package com.google.android.gms.ads.internal.client;

public class zzaz {
}

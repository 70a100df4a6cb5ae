// Stand-in for the Pangle ads SDK (com.pangle.global:ads-sdk), which no registry serves: it loads no ad.
package com.bytedance.sdk.openadsdk.api.nativeAd;

/** A native ad request; it carries no settings here. */
public final class PAGNativeRequest {
}

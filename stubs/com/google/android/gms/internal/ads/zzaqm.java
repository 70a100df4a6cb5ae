// Stand-in for Google Mobile Ads internal zzaqm, which no registry serves (play-services-ads-api): a network response; no ad request is ever made, so it carries nothing.
package com.google.android.gms.internal.ads;

public class zzaqm {
}

// Stand-in for com.inmobi.ads.AdMetaInfo of the InMobi SDK 10, which no registry serves (the served 7.2.7 lacks it): the fetched ad's facts; no ad is fetched.
package com.inmobi.ads;

public class AdMetaInfo {
}

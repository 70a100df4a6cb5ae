// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad controller; it controls no ad.
package com.inmobi.media;

public class l2_2 {
}

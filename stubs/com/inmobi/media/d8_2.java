// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): a native ad's view holder; no ad ever loads, so it holds nothing.
package com.inmobi.media;

public class d8_2 {
}

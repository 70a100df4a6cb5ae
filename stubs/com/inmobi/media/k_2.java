// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): a value handed to a deferred step (t1_2.b); no SDK runs, so none is made.
package com.inmobi.media;

public class k_2 {
}

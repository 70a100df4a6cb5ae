// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): a deferred block of the SDK (run through f0_2.a); no SDK runs, so none is made.
package com.inmobi.media;

public class c_2 {
}

// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): a loaded ad as D7 hands it on; no ad ever loads, so nothing creates one.
package com.inmobi.media;

public class F7 {
}

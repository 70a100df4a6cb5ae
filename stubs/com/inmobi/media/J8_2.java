// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad view's container data; the stand-in holds none.
package com.inmobi.media;

public class J8_2 {
}

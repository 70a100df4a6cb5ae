// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad request; it holds nothing.
package com.inmobi.media;

public class Te {
}

// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): the target of j5_2's step; it carries nothing.
package com.inmobi.media;

public class Y3_2 {
}

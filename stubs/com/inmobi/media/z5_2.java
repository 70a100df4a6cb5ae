// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad asset; it holds nothing.
package com.inmobi.media;

public class z5_2 {
}

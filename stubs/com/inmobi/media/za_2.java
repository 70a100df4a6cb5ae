// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad request's result; it carries nothing.
package com.inmobi.media;

public class za_2 {
}

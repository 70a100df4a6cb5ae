// Stand-in for InMobi SDK internal com.inmobi.media.f1_2, which no registry serves (the served inmobi-ads 7.2.7 lacks it): the ad component that waits for a task's result; no ad ever loads, so it holds nothing.
package com.inmobi.media;

public class f1_2 {
}

// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): a task of the SDK's queue; no SDK runs, so none is made.
package com.inmobi.media;

public class lf {
}

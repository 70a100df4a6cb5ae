// Stand-in for com.inmobi.media.pb_2 of the InMobi SDK, which no registry serves: the purchase request a billing result is handed back to.
package com.inmobi.media;

public class pb_2 {
}

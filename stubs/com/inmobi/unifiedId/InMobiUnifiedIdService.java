// Stand-in for the InMobi SDK's InMobiUnifiedIdService, which no registry serves (the served inmobi-ads 7.2.7 lacks it): sends no user data and fetches no unified ids.
package com.inmobi.unifiedId;

public class InMobiUnifiedIdService {
    /** Pushes the user data to the service; the stand-in sends nothing. */
    public static void a(InMobiUserDataModel model) {
    }

    /** Fetches the unified ids for the listener; none are fetched, so it is told nothing. */
    public static void b(InMobiUnifiedIdInterface listener) {
    }
}

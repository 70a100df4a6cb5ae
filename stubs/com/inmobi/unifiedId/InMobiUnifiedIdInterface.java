// Stand-in for the InMobi SDK listener InMobiUnifiedIdInterface, which no registry serves (the served inmobi-ads 7.2.7 lacks it): told of fetched unified ids; none are fetched.
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {
}

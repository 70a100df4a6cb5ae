// Stand-in for the InMobi SDK listener SdkInitializationListener, which no registry serves (the served inmobi-ads 7.2.7 lacks it): told when the SDK's start-up ends.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    /** Called once the SDK has started; error is null on success. */
    void onInitializationComplete(Error error);
}

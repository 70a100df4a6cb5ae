// Stand-in for the myTarget SDK internal that posts its log and metrics messages to the ad server, which no registry serves: it sends nothing.
package app.tracking;

import android.content.Context;

public final class SplashAnimationTask {

    public SplashAnimationTask() {
    }

    /** Would post the encoded message to url; the stand-in drops it, as no ad server is reached. */
    public void send(Context context, String url, String data, String contentType) {
    }
}

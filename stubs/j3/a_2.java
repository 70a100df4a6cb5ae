// Stand-in for j3.a_2, the Pangle start helper of a mediation adapter which no registry serves: builds the start callback for an activity; nothing waits on it.
package j3;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public class a_2 {
    /** The callback handed to PAGSdk.init; the stand-in's callback has nobody to tell. */
    public static PAGSdk.PAGInitCallback a(f_2 listener, Activity activity) {
        return new PAGSdk.PAGInitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
            }
        };
    }
}

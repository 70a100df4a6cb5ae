/*
 * A shared callback pair that receives a Context on creation and a result object.
 */
package app.callbacks;

import android.content.Context;

import com.google.common.base.d_2;

public interface BaseAdCallback {
    void onCreate(Context context);

    void onResult(d_2 result);
}

package app.background2;

import android.app.Activity;
import android.os.Bundle;

/**
 * Holds what one task needs: an ad request (the unit id and the bundle of extra settings the ad
 * loaders read: app_id, layout_id, ad_choices_position, ...), or the screen and its progress dialog
 * of a background camera task.
 */
public final class AdRequestHolder {
    /**
     * Exactly one group is set. id is set for an ad request; activity and progressDialog are set
     * for a camera task. The other fields stay null.
     */
    public final String id;
    /**
     * Always created, even for a camera task, so readers never get a null bundle.
     */
    public final Bundle bundle = new Bundle();
    public final Activity activity;
    public final Object progressDialog;

    public AdRequestHolder(String id) {
        this.id = id;
        this.activity = null;
        this.progressDialog = null;
    }

    public AdRequestHolder(Activity activity, Object progressDialog) {
        this.id = null;
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
}

// Stand-in for Play asset-delivery internal a0, which no registry serves: the failure listener of pack-store requests; it logs the failure.
package com.google.android.play.core.assetpacks;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public class a0 implements OnFailureListener {
    public final int kind;

    public a0(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("AssetPacks", "Request " + kind + " failed", e);
    }
}

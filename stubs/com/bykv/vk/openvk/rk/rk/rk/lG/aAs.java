// Stand-in for a Pangle SDK internal (its video surface's holder callback), which no registry serves: no ad video plays, so the surface's changes are ignored.
package com.bykv.vk.openvk.rk.rk.rk.lG;

import android.view.SurfaceHolder;

public class aAs implements SurfaceHolder.Callback {
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}

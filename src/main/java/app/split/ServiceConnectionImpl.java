package app.split;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionImpl implements ServiceConnection {
    public final CheckedChangeListener owner;

    public ServiceConnectionImpl(CheckedChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        CheckedChangeListener checkedChangeListener = this.owner;
        checkedChangeListener.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
        com.google.android.play.core.assetpacks.o_2 onConnectedTask = new com.google.android.play.core.assetpacks.o_2(this, binder);
        checkedChangeListener.getHandler().post(onConnectedTask);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        CheckedChangeListener checkedChangeListener = this.owner;
        checkedChangeListener.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
        UnlinkDeathTask unlinkDeathTask = new UnlinkDeathTask(this);
        checkedChangeListener.getHandler().post(unlinkDeathTask);
    }
}

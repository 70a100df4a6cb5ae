// Stand-in for a Play Core split-install internal, which no registry serves (the served core 1.9.0 lacks it): the step that takes the bound service's binder; with no Play store nothing binds, so it only keeps the binder and watches for its death.
package com.google.android.play.core.assetpacks;

import android.os.IBinder;
import android.os.RemoteException;

import app.split.CheckedChangeListener;
import app.split.FileUtils;
import app.split.ServiceConnectionImpl;

public class o_2 extends FileUtils {
    public final ServiceConnectionImpl connection;
    public final IBinder binder;

    public o_2(ServiceConnectionImpl connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public void execute() {
        CheckedChangeListener owner = connection.owner;
        owner.binder = () -> binder;
        owner.logger.debug("linkToDeath");
        if (owner.deathRecipient != null) {
            try {
                binder.linkToDeath(owner.deathRecipient, 0);
            } catch (RemoteException e) {
                owner.logger.debug("linkToDeath failed");
            }
        }
        owner.connected = true;
    }
}

/*
 * Upgrade controller that returns the UpgradeHelper2 supplied at construction as its upgrade
 * manager. It reports whether an update is pending from the shared state's status code.
 */
package com.zaldadex.upgradelib;

import androidx.activity.ComponentActivity;

import com.zaldadex.upgradelib.helper.BaseUpgradeController;
import com.zaldadex.upgradelib.helper.UpgradeHelper2;

import upgradeinfo.UpgradeStatus;

public class UpgradeController extends BaseUpgradeController {
    public final UpgradeHelper2 helper;

    public void setForceUpdate(boolean force) {
        throw null;
    }

    public final boolean hasPendingUpdate() {
        // The result is true only for status codes 2, 3 or 1; a null status or any other code
        // gives false.
        UpgradeStatus status = getState().status;
        boolean result = true;
        if (status == null || status.code != 2) {
            UpgradeStatus status2 = getState().status;
            if (status2 == null || status2.code != 3) {
                UpgradeStatus status3 = getState().status;
                if (status3 == null || status3.code != 1) {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public final UpgradeHelper2 createUpgradeManager() {
        return helper;
    }

    public UpgradeController(UpgradeHelper2 upgradeHelper2) {
        this.helper = upgradeHelper2;
    }

    @Override
    public final void onActivityAttached(ComponentActivity owner) {
    }
}

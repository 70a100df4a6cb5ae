package app.listener;

import app.event.ToggleEvent;
import callback.DialogListener;
import org.greenrobot.eventbus.EventBus;
import permission.PermissionChecker;

/**
 * Buttons of the Files tab's storage rationale dialog: confirm asks for the storage permissions
 * again; cancel leaves the tab without them, as the other permission dialog's cancel does.
 */
public final class RationaleDialogListener implements DialogListener {

    public final MainTabFragment fragment;

    public RationaleDialogListener(MainTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // Asks from the fragment, so the request is tied to the fragment.
        PermissionChecker.requestStoragePermissions(fragment);
    }

    @Override
    public void onCancel() {
        fragment.permissionGranted = true;
        // Sticky, so subscribers that register later still receive enabled false.
        EventBus.getDefault().postSticky(new ToggleEvent(false));
    }
}

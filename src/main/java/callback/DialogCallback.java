package callback;

import org.greenrobot.eventbus.EventBus;

import app.event.PermissionEvent;
import app.prefs2.AppSettings;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.test_group.reader_b.AllPDFActivity;
import permission.PermissionChecker;

/**
 * Buttons of the all-files screen's storage permission dialog: confirm opens the all-files
 * access settings (the screen polls for the grant); cancel remembers that the dialog was answered,
 * so it is not shown again, and tells the lists whether access is there.
 */
public final class DialogCallback implements DialogListener {

    public final AllPDFActivity activity;

    public DialogCallback(AllPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        PermissionChecker.requestAllFilesAccessForResult(activity, 12);
        // Message 17 after 500 ms starts the screen's polling for the grant.
        activity.handler.sendEmptyMessageDelayed(17, 500L);
    }

    @Override
    public void onCancel() {
        activity.permissionPending = true;
        AppSettings settings = AppSettings.get(activity);
        // Set on cancel too: it marks the dialog as answered, not access as granted.
        settings.wasPermissionGranted = true;
        settings.save(activity);
        // Sticky, so lists that register later still get the current access state.
        EventBus.getDefault().postSticky(new PermissionEvent(PermissionChecker.hasStoragePermission(activity)));
    }
}

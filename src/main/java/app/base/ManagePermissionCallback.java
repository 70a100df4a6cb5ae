package app.base;

import app.file.scan.Connectivity;

import permission.PermissionChecker;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StatusDialog;

public final class ManagePermissionCallback implements StatusDialog.Callback {
    public final BaseStorageFragment host;

    public ManagePermissionCallback(BaseStorageFragment baseStorageFragment) {
        this.host = baseStorageFragment;
    }

    @Override
    public final void onPositive() {
    }

    @Override
    public final void onNegative() {
        BaseStorageFragment baseStorageFragment = this.host;
        if (!baseStorageFragment.settingsRequired && !Connectivity.isAndroid11OrLater()) {
            PermissionChecker.requestStoragePermissions(baseStorageFragment);
            return;
        }
        PermissionChecker.requestAllFilesAccessFromFragment(baseStorageFragment);
        baseStorageFragment.pollHandler.sendEmptyMessageDelayed(baseStorageFragment.pollMessageId, 500);
    }
}

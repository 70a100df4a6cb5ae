/*
 * Confirm handler for an import prompt. It ignores repeated clicks and turns off the import tip in
 * settings. It then either requests storage permission and closes the dialog, or posts the
 * progress runnable and binds the progress controller to the activity.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;
import app.file.scan.Connectivity;
import permission.PermissionChecker;
import app.prefs2.AppSettings;
import progress.ProgressRunnable;
import app.layout.TaskProgressController;

public final class ImportConfirmClickListener implements View.OnClickListener {
   public final ImportImageActivity activity;
   public final View anchorView;
   public final ProgressRunnable progressUpdater;
   /**
    * Passed separately from activity: activity is used for the permission check, and
    * importActivity for the request and the binding.
    */
   public final ImportImageActivity importActivity;
   public final TaskProgressController progressHolder;
   public final PdfSaveDialog dialog;

   public ImportConfirmClickListener(
      ImportImageActivity mainActivity,
      View loadingView,
      ProgressRunnable progressUpdater,
      ImportImageActivity mainActivity2,
      TaskProgressController taskProgressController,
      PdfSaveDialog pdfSaveDialog
   ) {
      this.activity = mainActivity;
      this.anchorView = loadingView;
      this.progressUpdater = progressUpdater;
      this.importActivity = mainActivity2;
      this.progressHolder = taskProgressController;
      this.dialog = pdfSaveDialog;
   }

   @Override
   public final void onClick(View v) {
      if (!ThrottledClickListener.isRepeatedView(v.getId())) {
         AppSettings appPrefs = AppSettings.getInstance();
         appPrefs.showImportTip = false;
         appPrefs.save();
         // Permission is requested only when it is missing and Connectivity.isAndroid11OrLater is
         // false; otherwise the import goes ahead. The dialog is dismissed only on the permission
         // path.
         if (!PermissionChecker.hasStoragePermissions(this.activity) && !Connectivity.isAndroid11OrLater()) {
            this.importActivity.requestStoragePermission(4, -1);
            this.dialog.dismiss();
         } else {
            this.anchorView.post(this.progressUpdater);
            this.importActivity.bindProgressController(this.progressHolder);
         }
      }
   }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import app.task.ActionClickListener;
import app.task.ActionClickListener2;
import ui.sheet.BaseDialog;
import app.ui.dialog.CloseDialogClickListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.MyProgressBar;
import listener.DialogClickListener;
import prefs.AppPrefs;
import progress.ProgressRunnable;
import app.prefs2.AppSettings;
import app.layout.TaskProgressController;

public final class PdfSaveDialog extends BaseDialog {
   public static final int DEFAULT_MODE = 0;

   public PdfSaveDialog(Context context) {
      super(context);
   }

   /**
    * Builds and shows the import action dialog. pdfMode 1 shows progress and stores the controller
    * as pending; mode 2 shows progress and starts the task at once; any other mode does neither.
    */
   public static void showImportDialog(
      ImportImageActivity mainActivity,
      String defaultName,
      boolean enableExport,
      int pdfMode,
      ImportImageActivity mainActivity2
   ) {
      final PdfSaveDialog dialog = new PdfSaveDialog(mainActivity);
      LayoutInflater inflater = LayoutInflater.from(mainActivity);
      View root = inflater.inflate(R.layout.dialog_import_action, null);
      View btnConfirm = root.findViewById(R.id.buttonGenerateFile);
      View checkboxContainer = root.findViewById(R.id.checkboxContainer);
      View contentContainer = root.findViewById(R.id.importDialogContainer);
      View protectView = root.findViewById(R.id.protectView);
      protectView.setOnClickListener(new DismissClickListener(0));
      MyProgressBar progressBar = (MyProgressBar)root.findViewById(R.id.progressBar);
      // INVISIBLE rather than GONE keeps the tip's space in the layout.
      checkboxContainer.setVisibility(
         AppPrefs.getInstance().showImportTip ? View.VISIBLE : View.INVISIBLE
      );
      // The controller gets the progress bar, the content view, the blocking view and the dialog
      // so the task can update and close this dialog.
      TaskProgressController progressController = new TaskProgressController();
      progressController.progressBar = progressBar;
      progressController.contentView = contentContainer;
      progressController.loadingView = protectView;
      progressController.dialog = dialog;
      ProgressRunnable progressRunnable = new ProgressRunnable(
         protectView, contentContainer, progressBar, checkboxContainer, dialog
      );
      if (pdfMode == 1) {
         protectView.post(progressRunnable);
         // The task is not started here; the activity holds the controller for a later start.
         mainActivity2.pendingProgress = progressController;
      } else if (pdfMode == 2) {
         protectView.post(progressRunnable);
         mainActivity2.startTask(progressController);
      }
      ImportConfirmClickListener listener = new ImportConfirmClickListener(
         mainActivity,
         protectView,
         progressRunnable,
         mainActivity2,
         progressController,
         dialog
      );
      btnConfirm.setOnClickListener(listener);
      TextView pdfMessage = (TextView)root.findViewById(R.id.pdfMessage);
      pdfMessage.setText(defaultName);
      TextView btnAddImage = (TextView)root.findViewById(R.id.btnAddImage);
      btnAddImage.setOnClickListener(new DialogClickListener(3, mainActivity2, dialog));
      TextView btnSelectImages = (TextView)root.findViewById(R.id.btnSelectImages);
      btnSelectImages.setOnClickListener(new ImportDialogClickListener(mainActivity2, dialog, 0));
      TextView btnOpenPdfApp = (TextView)root.findViewById(R.id.openPdfAppAction);
      if (enableExport) {
         Drawable icon = AppCompatResources.getDrawable(mainActivity, R.drawable.ic_pdf_premium);
         if (icon != null) {
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
         }

         btnOpenPdfApp.setCompoundDrawablesRelative(icon, null, null, null);
         btnOpenPdfApp.setText(R.string.generate_pdf_export);
      } else {
         Drawable icon = AppCompatResources.getDrawable(mainActivity, R.drawable.ic_open_pdf_app);
         if (icon != null) {
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
         }

         btnOpenPdfApp.setCompoundDrawablesRelative(icon, null, null, null);
         btnOpenPdfApp.setText(mainActivity.getResources().getString(R.string.custom_file_name));
      }

      btnOpenPdfApp.setOnClickListener(new ActionClickListener(2, mainActivity2, dialog));
      TextView btnDelete = (TextView)root.findViewById(R.id.pdfDelete);
      btnDelete.setOnClickListener(new ActionClickListener2(1, mainActivity, mainActivity2, dialog));
      TextView btnClose = (TextView)root.findViewById(R.id.pdfSignIn);
      btnClose.setOnClickListener(new CloseDialogClickListener(3, mainActivity2, dialog));
      dialog.setContentView(root);
      // The card is looked up only after setContentView, because before that it is not yet
      // inflated. When it is absent the colour is skipped.
      View divider = dialog.getDelegate().findViewById(R.id.dialogImportCard);
      if (divider != null) {
         divider.setBackgroundColor(mainActivity.getApplicationContext().getResources().getColor(R.color.bg_dialog_tab));
      }

      boolean nightMode = AppSettings.get(mainActivity).nightMode;
      int dayColor = mainActivity.getApplicationContext().getResources().getColor(R.color.black_color_day);
      int nightColor = mainActivity.getApplicationContext().getResources().getColor(R.color.black_conlor_night);
      dialog.applyThemeColors(dayColor, nightColor, nightMode, false);
      // Shown only after every view is wired and themed, so no click can reach a half-built
      // dialog.
      dialog.show();
   }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import ui.sheet.BaseDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import app.listener.MultiActionClickListener;
import app.prefs2.AppSettings;
import app.task.ActionClickListener;

public final class DeleteConfirmDialog extends BaseDialog {
    public DeleteConfirmDialog(Context context) {
        super(context);
    }

    public static void showConfirmDialog(Activity owner, final DeleteCallback callback) {
        DeleteConfirmDialog dialog = new DeleteConfirmDialog(owner);
        LayoutInflater inflater = LayoutInflater.from(owner);
        View contentView = inflater.inflate(R.layout.dialog_delete_confirm_2, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        AppCompatTextView btnDelete = contentView.findViewById(R.id.delete_view);
        AppCompatTextView btnCancel = contentView.findViewById(R.id.cancel_view_6);
        ImageView btnClose = contentView.findViewById(R.id.btn_close_view);
        btnDelete.setOnClickListener(new ImportDialogClickListener(callback, dialog, 1));
        btnCancel.setOnClickListener(new ActionClickListener(3, callback, dialog));
        btnClose.setOnClickListener(new MultiActionClickListener(dialog, 6));

        View appBarView = dialog.getDelegate().findViewById(R.id.app_bar_layout);
        if (appBarView != null) {
            appBarView.setBackgroundColor(
                    owner.getApplicationContext().getResources().getColor(R.color.light_main_bg));
        }

        AppSettings settings = AppSettings.getInstance(owner);
        boolean isNight = settings.nightMode;

        dialog.applyTheme(
                owner.getApplicationContext().getResources().getColor(R.color.text_light),
                owner.getApplicationContext().getResources().getColor(R.color.text_dark),
                isNight,
                false);

        dialog.show();
    }

    public interface DeleteCallback {
        void delete();

        void onConfirm();
    }
}

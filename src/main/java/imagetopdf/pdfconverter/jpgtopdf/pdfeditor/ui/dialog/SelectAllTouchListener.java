package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

// Обработчик касаний для выделения всего текста
public final class SelectAllTouchListener implements View.OnTouchListener {
    public final PasswordDialog dialog;
    public SelectAllTouchListener(PasswordDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final boolean onTouch(View msgView, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dialog.passwordInput.setSelectAllOnFocus(true);
            dialog.passwordInput.selectAll();
            dialog.passwordInput.requestFocus();
        }
        return false;
    }
}

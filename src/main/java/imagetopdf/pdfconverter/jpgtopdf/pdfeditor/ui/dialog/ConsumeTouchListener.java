package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

// Поглощает все касания
public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}

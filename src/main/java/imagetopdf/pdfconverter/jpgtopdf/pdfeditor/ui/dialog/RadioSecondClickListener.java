package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;
import android.widget.RadioButton;

public final class RadioSecondClickListener implements View.OnClickListener {
    public final RadioButton first;
    public final RadioButton second;

    public RadioSecondClickListener(RadioButton radioButton, RadioButton radioButton2) {
        this.first = radioButton;
        this.second = radioButton2;
    }

    @Override
    public final void onClick(View view) {
        this.first.setChecked(false);
        this.second.setChecked(true);
    }
}

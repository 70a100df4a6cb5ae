package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;
import android.widget.RadioButton;

public final class DeselectRadioOption implements View.OnClickListener {
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;

    public DeselectRadioOption(RadioButton firstRadio, RadioButton secondRadio) {
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }

    @Override
    public void onClick(View view) {
        this.firstRadio.setChecked(false);
        this.secondRadio.setChecked(true);
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;
import android.widget.RadioButton;

public final class SelectRadioOption implements View.OnClickListener {
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;

    public SelectRadioOption(RadioButton firstRadio, RadioButton secondRadio) {
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }

    @Override
    public void onClick(View view) {
        this.firstRadio.setChecked(true);
        this.secondRadio.setChecked(false);
    }
}

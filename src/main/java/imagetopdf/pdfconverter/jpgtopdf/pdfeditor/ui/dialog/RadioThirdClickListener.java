package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;
import android.widget.RadioButton;

public final class RadioThirdClickListener implements View.OnClickListener {
    public final RadioButton first;
    public final RadioButton second;
    public final RadioButton third;

    public RadioThirdClickListener(RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3) {
        this.first = radioButton;
        this.second = radioButton2;
        this.third = radioButton3;
    }

    @Override
    public final void onClick(View view) {
        this.first.setChecked(false);
        this.second.setChecked(false);
        this.third.setChecked(true);
    }
}

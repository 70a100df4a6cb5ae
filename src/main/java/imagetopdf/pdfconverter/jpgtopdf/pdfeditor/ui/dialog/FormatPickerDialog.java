/*
 * Dialog where the user picks one of three rows, each with a checkbox, and saves that choice.
 * onCreate binds the views, loads AppSettings.selectedFormat into selectedMode and draws it. A row
 * tap sets selectedMode and redraws through updateSelection, which also sets selectedText. Confirm
 * writes selectedMode back to settings, logs an analytics event built from fileName and
 * selectedText, passes selectedText to the callback and dismisses. Close cancels without saving.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analytics.AnalyticsEvents;
import ui.sheet.BaseDialog;
import app.image.io.StringDecoder;
import app.dispatch.StringUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import app.prefs2.AppSettings;

public final class FormatPickerDialog extends BaseDialog implements View.OnClickListener {

   /**
    * Used only as analytics data, both when the dialog opens and on confirm.
    */
   public final String fileName;
   public LinearLayout layoutOption3;
   public LinearLayout layoutOption2;
   public LinearLayout layoutOption1;
   public CheckBox checkBox3;
   public CheckBox checkBox2;
   public CheckBox checkBox1;
   public ImageView cancelButton;
   public TextView confirmButton;

   /**
    * Choice held while the dialog is open: 1, 2 or 3 for the three rows. It is written to settings
    * only on confirm.
    */
   public int selectedMode;
   /**
    * Label for selectedMode, set by updateSelection. If the stored mode is not 1, 2 or 3 it stays
    * empty, and that empty value is what confirm logs and passes on.
    */
   public String selectedText = "";
   /**
    * Assigned from outside after construction. When it is null, confirm only saves, logs and
    * dismisses.
    */
   public FormatPickerDialog.SelectionCallback callback;

   public FormatPickerDialog(Activity activity, String fileName) {
      super(activity);
      this.fileName = fileName;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.dialog_format_picker);
      this.layoutOption3 = this.findViewById(R.id.layoutOption3);
      this.layoutOption2 = this.findViewById(R.id.layoutOption2);
      this.layoutOption1 = this.findViewById(R.id.layoutOption1);
      this.checkBox3 = this.findViewById(R.id.checkbox3);
      this.checkBox2 = this.findViewById(R.id.checkbox2);
      this.checkBox1 = this.findViewById(R.id.checkbox1);
      this.cancelButton = this.findViewById(R.id.buttonClose);
      this.confirmButton = this.findViewById(R.id.buttonConfirm);
      this.layoutOption3.setOnClickListener(this);
      this.layoutOption2.setOnClickListener(this);
      this.layoutOption1.setOnClickListener(this);
      this.cancelButton.setOnClickListener(this);
      this.confirmButton.setOnClickListener(this);
      // The views must be found before updateSelection runs, because it writes to the rows and
      // checkboxes.
      this.selectedMode = AppSettings.get(this.getContext()).selectedFormat;
      this.updateSelection();
      boolean nightMode = AppSettings.get(this.getContext()).nightMode;
      int dayColor = this.getContext().getResources().getColor(R.color.black_color_day);
      int nightColor = this.getContext().getResources().getColor(R.color.black_conlor_night);
      this.applyWindowStyle(dayColor, nightColor, nightMode, false);

      AnalyticsEvents.logEvent(
              this.getContext(),
              StringDecoder.decode("MW8DcAplPHMMczBvdw==", "SiVuNPFt"),
              this.fileName
      );
   }

   /**
    * Redraws the rows to match selectedMode. The chosen row gets the selected background and a
    * checked box, the other two get the plain background and cleared boxes, and selectedText takes
    * the chosen row's label. For example, selectedMode 2 highlights layoutOption2 and checks only
    * checkBox2. Any other value leaves the views and selectedText unchanged.
    */
   public final void updateSelection() {
      boolean nightMode = AppSettings.get(this.getContext()).nightMode;
      if (this.selectedMode == 1) {
         this.selectedText = StringDecoder.decode("Pm93", "6b0RV1Kn");
         this.layoutOption1.setBackgroundColor(this.getContext().getResources().getColor(R.color.blue_bg_selected_day));
         this.layoutOption2.setBackgroundColor(this.getContext().getResources().getColor(R.color.white_bg_night));
         this.layoutOption3.setBackgroundColor(this.getContext().getResources().getColor(R.color.white_bg_night));
         this.checkBox3.setChecked(false);
         this.checkBox2.setChecked(false);
         this.checkBox1.setChecked(true);
      } else if (this.selectedMode == 2) {
         this.selectedText = StringDecoder.decode("AWUzaT1t", "lsrbXM3i");
         this.layoutOption1.setBackgroundColor(this.getContext().getResources().getColor(R.color.white_bg_night));
         this.layoutOption2.setBackgroundColor(this.getContext().getResources().getColor(R.color.blue_bg_selected_day));
         this.layoutOption3.setBackgroundColor(this.getContext().getResources().getColor(R.color.white_bg_night));
         this.checkBox3.setChecked(false);
         this.checkBox2.setChecked(true);
         this.checkBox1.setChecked(false);
      } else if (this.selectedMode == 3) {
         this.selectedText = StringDecoder.decode("PGF4", "dFQBw37z");
         this.layoutOption1.setBackgroundColor(this.getContext().getResources().getColor(R.color.white_bg_night));
         this.layoutOption2.setBackgroundColor(this.getContext().getResources().getColor(R.color.white_bg_night));
         this.layoutOption3.setBackgroundColor(this.getContext().getResources().getColor(R.color.blue_bg_selected_day));
         this.checkBox3.setChecked(true);
         this.checkBox2.setChecked(false);
         this.checkBox1.setChecked(false);
      }
   }

   @Override
   public final void onClick(View v) {
      int id = v.getId();
      // Close cancels and leaves the stored format as it was. Confirm saves and reports. Row taps
      // change only the choice held in the dialog.
      if (id != R.id.buttonClose) {
         if (id != R.id.buttonConfirm) {
            switch (id) {
               case R.id.layoutOption3:
                  this.selectedMode = 3;
                  this.updateSelection();
                  break;
               case R.id.layoutOption2:
                  this.selectedMode = 2;
                  this.updateSelection();
                  break;
               case R.id.layoutOption1:
                  this.selectedMode = 1;
                  this.updateSelection();
                  break;
               default:
            }
         } else {
            // Settings are saved before the callback runs, so a callback that reads
            // AppSettings.selectedFormat sees the new choice.
            AppSettings.get(this.getContext()).selectedFormat = this.selectedMode;
            AppSettings.get(this.getContext()).save(this.getContext());
            Context context = this.getContext();
            String eventName = StringDecoder.decode("MW8DcAplPHMMYzRpO2s=", "YD7ZeraB");
            StringBuilder builder = new StringBuilder();
            // The payload starts with whatever appendDecoded builds from fileName and a decoded
            // string, and selectedText is appended after it.
            StringUtils.appendDecoded(builder, this.fileName, "Xw==", "4iQqEYL6");
            AnalyticsEvents.logEvent(context, eventName, builder.append(this.selectedText).toString());
            if (this.callback != null) {
               this.callback.onSelected(this.selectedText);
            }
            this.dismiss();
         }
      } else {
         this.cancel();
      }
   }

   /**
    * Called with selectedText when the user confirms.
    */
   public interface SelectionCallback {
      void onSelected(String text);
   }
}

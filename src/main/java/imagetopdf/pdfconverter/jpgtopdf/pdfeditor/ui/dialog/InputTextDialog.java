/*
 * Centered dialog that asks for a line of text and passes it to InputCallback. onCreate sets the
 * title, filters input through ValidCharsFilter, fills in initialName, and wires the clear,
 * cancel, OK, touch and Done-key listeners. EditorActionSubmitListener and
 * SelectAllOnTouchListener read the public editText and callback fields. dismiss hides the soft
 * keyboard before closing.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ValidCharsFilter;
import keyboard.ShowKeyboardRunnable;

public final class InputTextDialog extends Dialog {

   /**
    * Whether an outside tap closes the dialog, applied in onCreate. The first two constructors set
    * it to true.
    */
   public final boolean canceledOnTouchOutside;
   public final InputTextDialog.InputCallback callback;
   /**
    * Assigned in onCreate. dismiss dereferences it, so dismiss relies on onCreate having run.
    */
   public AppCompatEditText editText;
   /**
    * When true, the title is export_pdf instead of custom_file_name. The three-argument
    * constructor sets it true whatever type is passed.
    */
   public boolean useAltTitle = false;
   /** The name the field starts with (null: empty). */
   public String initialName;
   public final Context context;

   public InputTextDialog(Context context, InputTextDialog.InputCallback callback) {
      super(context, R.style.CustomDialogTheme);
      this.context = context;
      this.canceledOnTouchOutside = true;
      this.callback = callback;
   }

   public InputTextDialog(Context context, InputTextDialog.InputCallback callback, int type) {
      super(context, R.style.CustomDialogTheme);
      this.context = context;
      this.canceledOnTouchOutside = true;
      this.callback = callback;
      this.useAltTitle = true;
   }

   /** With the alternate title when altTitle is set, and the field filled with name. */
   public InputTextDialog(Context context, boolean altTitle, boolean canceledOnTouchOutside, String name, InputTextDialog.InputCallback callback) {
      super(context, R.style.CustomDialogTheme);
      this.context = context;
      this.canceledOnTouchOutside = canceledOnTouchOutside;
      this.callback = callback;
      this.useAltTitle = altTitle;
      this.initialName = name;
   }

    @Override
    public final void dismiss() {
        // The system service name is a decoded string. If the manager is null or inactive, the
        // keyboard step is skipped and the dialog still closes.
        InputMethodManager imm = (InputMethodManager) this.editText.getContext().getSystemService(StringDecoder.decode("HG4fdUNfJ2U4aBVk", "Lvuo7JHd"));
        if (imm != null && imm.isActive()) {
            // The keyboard is hidden through the application window token before super.dismiss
            // removes the window.
            imm.hideSoftInputFromWindow(this.editText.getApplicationWindowToken(), 0);
        }
        super.dismiss();
    }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.dialog_input_text);
      this.setCancelable(false);
      this.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
      Window window = this.getWindow();
      window.setGravity(Gravity.CENTER);
      WindowManager.LayoutParams params = window.getAttributes();
      params.width = ViewGroup.LayoutParams.MATCH_PARENT;
      params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      window.setAttributes(params);
      TextView labelRename = (TextView)this.findViewById(R.id.labelRename);
      labelRename.setText(this.useAltTitle ? R.string.export_pdf : R.string.custom_file_name);
      this.editText = (AppCompatEditText)this.findViewById(R.id.editFileNamePdf);
      this.editText.setFocusable(true);
      this.editText.setFocusableInTouchMode(true);
      // Focus is requested here, and the keyboard is shown by a runnable posted on the field 200
      // ms later.
      this.editText.requestFocus();
      InputFilter[] filters = new InputFilter[]{new ValidCharsFilter()};
      // setFilters replaces any filters set in the layout, so every typed or pasted character
      // passes through ValidCharsFilter.
      this.editText.setFilters(filters);
      // A null initialName leaves the field as the layout defines it.
      if (this.initialName != null) {
         this.editText.setText(this.initialName);
      }
      this.editText.postDelayed(new ShowKeyboardRunnable(this, 3), 200L);
      View buttonCancel = (TextView)this.findViewById(R.id.buttonCancel);
      View buttonOk = (TextView)this.findViewById(R.id.buttonOk);
      AppCompatImageView clearButton = (AppCompatImageView)this.findViewById(R.id.buttonClear);
      clearButton.setOnClickListener(new ClearTextClickListener(this, clearButton));
      buttonCancel.setOnClickListener(new CancelClickListener2(this));
      buttonOk.setOnClickListener(new ConfirmClickListener(this));
      this.editText.setOnTouchListener(new SelectAllOnTouchListener(this));
      this.editText.setOnEditorActionListener(new EditorActionSubmitListener(this));
   }

   /**
    * EditorActionSubmitListener calls this with the trimmed text, and only when that text is
    * non-empty.
    */
   public interface InputCallback {
      void onInput(String text);
   }
}

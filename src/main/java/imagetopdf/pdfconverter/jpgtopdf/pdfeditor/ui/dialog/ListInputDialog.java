/*
 * A settings dialog whose title comes from titles at the stored savedIndex and whose text field is
 * submitted through submit. The caller must set activityHolder, titles and options before show,
 * because onCreate reads them. submit stores a value derived from the trimmed text in
 * AppSettings.fileName and turns on the activity's lockSwitch. It also logs the chosen option,
 * then dismisses. dismiss hides the soft keyboard before closing, and onCreate logs a show event.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.dialog.ActionClickListener;
import app.analytics.AnalyticsEvents;
import app.util2.AdInitializer;
import tracking.EventLogger;
import app.prefs2.AppSettings;
import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.FinishActivityRunnable;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.SettingActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;

import java.util.List;

/**
 * Dialog with a title picked from a list and a text input; the entered text is stored in the app settings.
 */
public final class ListInputDialog extends Dialog {

    public SettingActivity activityHolder;
    public List<String> titles;
    public List<String> options;
    /**
     * When null, submit skips saving entirely but still logs and dismisses.
     */
    public SettingActivity.InputCallback settingsRef;
    public int selectedIndex;
    /**
     * Assigned in onCreate; dismiss reads it, so dismissing before onCreate would throw.
     */
    public EditText inputEdit;

    public ListInputDialog(Context context, int theme) {
        super(context, theme);
    }

    public final void submit() {
        SettingActivity.InputCallback ref = this.settingsRef;
        if (ref != null) {
            String input = inputEdit.getText().toString().trim();
            SettingActivity s = ref.activity;
            MessageUtils.postCenterToast(s, s.getString(2131886357));

            // The value from AdInitializer.digestToHex is stored, not the raw text; an empty
            // trimmed input is still passed through.
            String safe = AdInitializer.digestToHex(input);
            AppSettings.getInstance(s).fileName = safe;
            AppSettings.getInstance(s).save(s);
            s.lockSwitch.setChecked(true);

            // Only when highlightMode is -10 does a FinishActivityRunnable run, 200 ms after the
            // switch is checked.
            if (s.highlightMode == -10) {
                s.lockSwitch.postDelayed(new FinishActivityRunnable(ref), 200);
            }
        }

        // The guard only covers an index past the end of options. selectedIndex comes from the
        // stored savedIndex, which onCreate has already used to index titles.
        if (selectedIndex < options.size()) {
            Context ctx = getContext();
            String action = StringDecoder.decode("H3EiZTt0HG8ZXydsB2Nr", "KXFlOvvX");
            String label = options.get(selectedIndex);
            int level = AnalyticsEvents.level;
            EventLogger.logEventWithAction(ctx, StringDecoder.decode("H3EiZTt0HG9u", "Q8hZ6YoV"), action, label);
        }
        dismiss();
    }

    @Override
    public final void dismiss() {
        // The keyboard is hidden here, before super.dismiss, while the input's window token is
        // still valid.
        InputMethodManager imm = (InputMethodManager) inputEdit.getContext().getSystemService(StringDecoder.decode("O24edQxfImUnaDdk", "udsFS0wd"));
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(inputEdit.getApplicationWindowToken(), 0);
        }
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558552);

        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // On API 30 and above the height wraps its content; below that the window is made
            // full-height.
            if (Build.VERSION.SDK_INT >= 30) lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            else lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            win.setAttributes(lp);
            win.setSoftInputMode(21);
        }

        ImageView clearBtn = findViewById(2131362646);
        clearBtn.setOnClickListener(new ClearInputClickListener(this));

        TextView title = findViewById(2131363640);
        selectedIndex = AppSettings.getInstance(activityHolder).savedIndex;
        // savedIndex must be a valid index into titles, or this throws IndexOutOfBoundsException.
        title.setText(titles.get(selectedIndex));

        Button ok = findViewById(2131362114);
        inputEdit = findViewById(2131362470);
        inputEdit.requestFocus();
        // The watcher gets the OK button and the clear icon so it can update them as the text
        // changes.
        inputEdit.addTextChangedListener(new InputStateWatcher(this, ok, clearBtn));
        inputEdit.setOnEditorActionListener(new SubmitEditorActionListener(this));

        ImageView toggle = findViewById(2131362634);
        toggle.setOnClickListener(new ActionClickListener(4, this, title));

        findViewById(2131362648).setOnClickListener(new CancelClickListener(this));
        ok.setOnClickListener(new ConfirmClickListener(this));

        Context ctx = getContext();
        String action = StringDecoder.decode("IXEbZQt0Jm89XytoN3c=", "ciBkmYy5");
        String label = StringDecoder.decode("H3EiZTt0HG8ZXzdoAXc=", "B4XOU81b");
        int level = AnalyticsEvents.level;
        EventLogger.logEventWithAction(ctx, StringDecoder.decode("H3EiZTt0HG9u", "Q8hZ6YoV"), action, label);
    }

    /**
     * Rotates about the view's center; a 48×48 view pivots at (24, 24). Expanded animates
     * 180°→360°, collapsed 0°→180°, each over 200 ms. setFillAfter keeps the end angle after the
     * animation finishes.
     */
    public static void rotateView(View v, boolean expanded) {
        float cx = (float) v.getWidth() / 2f, cy = (float) v.getHeight() / 2f;
        RotateAnimation anim = new RotateAnimation(expanded ? 180f : 0f, expanded ? 360f : 180f, cx, cy);
        anim.setDuration(200);
        anim.setFillAfter(true);
        v.startAnimation(anim);
    }
}

/*
 * A centered, full-width language picker shown over the SettingActivity. It fills a ListView from
 * a LanguageSingleAdapter built with the language names and the current index. Cancel dismisses
 * through DismissGroupClickListener. Confirm hands off to LanguageConfirmClickListener, which
 * reads selected at click time and applies it.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.SettingActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.adapter.LanguageSingleAdapter;

/**
 * Language picker dialog that lists the available languages for
 * the app and applies the selected one on confirmation.
 */
public final class LanguageDialog extends Dialog {

    public interface DialogCallback {
    }

    public final SettingActivity activity;
    public final String[] languages;
    /**
     * Mutable, because LanguageConfirmClickListener reads this field when Confirm is tapped, not
     * the value passed to the constructor.
     */
    public int selected;
    public final boolean cancelable;
    public final boolean cancelOutside;

    public LanguageDialog(SettingActivity activity, int selected,
                          String[] languages) {
        super(activity, 2131951929);
        this.activity = activity;
        // Both flags are always true here; onCreate copies them into the dialog.
        this.cancelable = true;
        this.cancelOutside = true;
        this.selected = selected;
        this.languages = languages;
    }

    @Override
    public final void onCreate(Bundle setting) {
        super.onCreate(setting);
        setContentView(2131558517);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelOutside);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // 0xFFFFFFFF is -1, the value of MATCH_PARENT, so the window spans the screen width.
        params.width = 0xFFFFFFFF;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        TextView cancel = (TextView) findViewById(2131362426);
        TextView confirm = (TextView) findViewById(2131362429);
        ListView listView = (ListView) findViewById(2131362428);

        LanguageSingleAdapter adapter = new LanguageSingleAdapter(activity,
                selected, languages);
        // LanguageSelectListener gets both the dialog and the adapter, so a tap in the list can
        // reach either.
        adapter.setOnListener(new LanguageSelectListener(this,
                adapter));
        listView.setAdapter(adapter);

        cancel.setOnClickListener(new DismissGroupClickListener(this));

        confirm.setOnClickListener(new LanguageConfirmClickListener(this));
    }

}

package app.sheet;

import android.app.Activity;
import android.os.Bundle;
import androidx.core.text.HtmlCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zaldadex.upgradelib.AppUpgrade;
import com.zaldadex.upgradelib.data.PlanA;
import com.zaldadex.upgradelib.data.PlanAConfig;
import com.zaldadex.upgradelib.data.UpdateInfo;
import com.zaldadex.upgradelib.helper.AbstractUpgradeHost;
import com.zaldadex.upgradelib.helper.BaseUpgradeController;
import com.zaldadex.upgradelib.helper.UpgradeHelper2;

import java.text.NumberFormat;
import java.util.Random;

import upgradeui.UpgradeDialogListener;
import upgradeui.UpgradeFeatureAdapter;

/**
 * The in-app update prompt that UpgradeHelper.showUpgradeDialog builds: it holds the update
 * config, the views it fills and the style (mode) it is shown in; "update" hands over to the
 * controller, which starts the Play update flow only when Play reports one.
 */
public class UpgradeDialog extends AppCompatDialog {
    public static final String TAG = "UpgradeDialog";

    public final Activity activityContext;
    public final UpgradeHelper2 upgradeHelper;
    public final UpdateInfo upgradeData;
    /** 1 opened from the settings screen, 2 from the update check. */
    private final int type;
    public final UpgradeDialogListener listener;
    public final BaseUpgradeController upgradeActions;

    public TextView titleView;
    public TextView messageView;
    public View buttonView;
    public View container;
    public RecyclerView recyclerView;
    public LottieAnimationView animationView;
    public ImageView iconView;
    public UpgradeFeatureAdapter callback;
    public boolean showFeatureList;

    private String mode = "";
    private String label = "";
    public String triggerSource = "";
    /** Which message template (1..3) the dialog shows. */
    private int count;

    public UpgradeDialog(Activity activity, UpgradeHelper2 helper, UpdateInfo data, int type,
                         UpgradeDialogListener listener, BaseUpgradeController upgradeCheck) {
        super(activity);
        this.activityContext = activity;
        this.upgradeHelper = helper;
        // An absent config becomes an empty UpdateInfo, so later reads of upgradeData need no null
        // check.
        this.upgradeData = data != null ? data : new UpdateInfo();
        this.type = type;
        this.listener = listener;
        this.upgradeActions = upgradeCheck;
    }

    /** The window spans the screen's width, as the app's other dialogs do. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 is MATCH_PARENT for the width, -2 WRAP_CONTENT for the height.
        getWindow().setLayout(-1, -2);
    }

    /** The app's upgrade host, as AppUpgrade was set up with it. */
    public AbstractUpgradeHost getHelper() {
        AppUpgrade upgrade = AppUpgrade.getInstance();
        // Null while AppUpgrade has no config.
        return upgrade.config != null ? upgrade.config.upgradeHelper : null;
    }

    public int getType() {
        return type;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /** A user count between the config's bounds (100000..130000 when the config has none). */
    public int generateCount() {
        PlanA planA = upgradeData.getPlanA();
        // A missing plan or plan config falls back to a fresh PlanAConfig and its default bounds.
        PlanAConfig config = planA != null && planA.getConfig() != null ? planA.getConfig() : new PlanAConfig();
        int min = config.minUserCount;
        // A max below min is raised to min, so the bound below is at least 1 and nextInt does not
        // throw.
        int max = Math.max(min, config.maxUserCount);
        // Both ends inclusive: 100000 and 130000 give 30001 possible values. max - min must stay
        // below Integer.MAX_VALUE, or the bound overflows.
        return min + new Random().nextInt(max - min + 1);
    }

    public static String formatCount(int count) {
        // Grouped by the default locale: 123456 shows as "123,456" in English.
        return NumberFormat.getIntegerInstance().format(count);
    }

    /** Text with <b> marks shown bold. */
    public CharSequence buildSpannable(String text) {
        // The text is read as HTML, so a literal < or & must be escaped; legacy mode separates
        // block elements with blank lines.
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /** A tip line with its marked parts shown bold. */
    public CharSequence highlightMarked(String text) {
        // The marks must already be HTML tags such as <b>, as buildSpannable reads them.
        return buildSpannable(text);
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.adconfig.AdConfigHelper;
import app.analytics.AnalyticsEvents;
import ui.sheet.BaseDialog;
import util.ConfigReader;
import org.greenrobot.eventbus.EventBus;
import events.RootAppFinishEvent;
import app.image.io.ImageSelection;
import app.image.io.StringDecoder;
import app.preview.PathUtils;
import app.prefs2.AppSettings;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.StorageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;

public final class StorageDialog extends BaseDialog implements View.OnClickListener {
    public TextView countLabel;
    public TextView actionButton;
    public TextView sizeLabel;
    public String storageInfo;
    public boolean showDetails;

    static {
        StringDecoder.decode("", "");
    }


    public StorageDialog(Context context) {
        super(context);
        this.showDetails = true;
        this.storageInfo = "";
    }

    public StorageDialog(Context context, int variant) {
        super(context);
    }

    public static void showWarning(Context context, boolean showDetails) {
        try {
            String storageMessage  = String.format(LocaleManager.getAppLocale(), StringDecoder.decode("", ""), ImageSelection.getInstance(context).progress);
            StorageDialog warning = new StorageDialog(context, 0);
            warning.showDetails = showDetails;
            warning.storageInfo = storageMessage;
            warning.show();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_low_memory2, null);
        this.setContentView(rootView);
        boolean darkMode = AppSettings.getInstance(this.getContext()).darkMode;
        this.applyTheme(this.getContext().getResources().getColor(R.color.attr_dialog_main), this.getContext().getResources().getColor(R.color.attr_dialog_main2), darkMode, false);
        this.setCanceledOnTouchOutside(false);
        this.actionButton = (TextView)rootView.findViewById(R.id.action_btn);
        TextView titleLabel = (TextView)rootView.findViewById(R.id.title);
        TextView subLabel = (TextView)rootView.findViewById(R.id.info);
        this.sizeLabel = (TextView)rootView.findViewById(R.id.sub_title);
        this.countLabel = (TextView)rootView.findViewById(R.id.count);
        Context context = this.getContext();
        this.actionButton.setOnClickListener(this);
        float availableSpace = StorageUtils.getAvailableStorageMb();
        String availableStorage = String.format(LocaleManager.getAppLocale(), StringDecoder.decode("", ""), availableSpace).concat(StringDecoder.decode("", ""));
        String availableProgress = String.format(LocaleManager.getAppLocale(), StringDecoder.decode("", ""), AdConfigHelper.getLowMemoryValue(context)).concat(StringDecoder.decode("", ""));
        String usedProgress = this.storageInfo;
        if (!(TextUtils.isEmpty(usedProgress))) {
            availableProgress = PathUtils.appendDecoded("TQ==", "KuhXofCb", ConfigReader.builderOf(usedProgress));
        }

        String freeStorageInfo = context.getString(R.string.available_storage_hint, availableStorage);
        String usedSpaceInfo = context.getString(R.string.required_storage_hint, availableProgress);
        int accentColor = -25773;
        this.sizeLabel.setText(highlight(accentColor, freeStorageInfo, availableStorage));
        this.countLabel.setText(highlight(-13911193, usedSpaceInfo, availableProgress));
        if (!this.showDetails) {
            this.sizeLabel.setVisibility(View.GONE);
            this.countLabel.setVisibility(View.GONE);
        }
    }

    public static SpannableString highlight(int textColor, String text, String range) {
        SpannableString span = new SpannableString(text);
        int rangeIndex = range.length();
        int i = text.indexOf(range);
        if (i < 0) {
            i = 0;
            rangeIndex = 0;
        }

        ColorStateList stateList = ColorStateList.valueOf(textColor);
        TextAppearanceSpan ts = new TextAppearanceSpan(null, 0, -1, stateList, null);
        span.setSpan(ts, i, i + rangeIndex, 0x21);
        return span;
    }

    @Override
    public void onStart() {
        super.onStart();
        Context context = this.getContext();
        AnalyticsEvents.logEvent(context, StringDecoder.decode("", ""), "");
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().post(new RootAppFinishEvent());
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        if (v.getId() == R.id.action_btn) {
            try {
                Intent serviceIntent = new Intent(StringDecoder.decode("", ""));
                serviceIntent.setType(StringDecoder.decode("", ""));
                serviceIntent.addCategory(StringDecoder.decode("", ""));
                PackageManager pm = context.getPackageManager();
                List<ResolveInfo> storageProviders = pm.queryIntentActivities(serviceIntent, PackageManager.MATCH_DEFAULT_ONLY);
                String targetPackage = null;
                HashSet<String> seen = new HashSet<>();

                // Score each distinct package and stop at the first one reaching 50.
                for (ResolveInfo info : storageProviders) {
                    if (info.activityInfo == null) {
                        continue;
                    }

                    String packageName = info.activityInfo.packageName;
                    if (TextUtils.isEmpty(packageName) || seen.contains(packageName)) {
                        continue;
                    }

                    seen.add(packageName);
                    int score = 0;

                    if (packageName.toLowerCase().contains(StringDecoder.decode("", ""))) {
                        score += 10;
                    }

                    String activityName = info.activityInfo.name;
                    if (activityName != null && activityName.toLowerCase().contains(StringDecoder.decode("", ""))) {
                        score += 10;
                    }

                    ApplicationInfo applicationInfo = info.activityInfo.applicationInfo;
                    if (applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        score += 0x28;
                    }

                    if (packageName.startsWith(StringDecoder.decode("", ""))) {
                        score -= 1;
                    }

                    if (score >= 0x32) {
                        targetPackage = packageName;
                        break;
                    }
                }

                boolean launched = false;
                if (!TextUtils.isEmpty(targetPackage)) {
                    Intent docIntent = new Intent(StringDecoder.decode("", ""));
                    docIntent.addCategory(StringDecoder.decode("", ""));
                    docIntent.setPackage(targetPackage);
                    try {
                        List<ResolveInfo> docActivities = pm.queryIntentActivities(docIntent, 0);
                        if (docActivities.size() > 0) {
                            ActivityInfo resolved = docActivities.get(0).activityInfo;
                            if (resolved != null) {
                                docIntent.setClassName(resolved.packageName, resolved.name);
                                docIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(docIntent);
                                launched = true;
                            }
                        }
                    } catch (Exception e) {
                        // falls through to the generic launch below
                    }
                }

                if (!launched) {
                    Intent fallbackIntent = new Intent(StringDecoder.decode("", ""));
                    fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fallbackIntent.addCategory(StringDecoder.decode("", ""));
                    if (!(context instanceof Activity)) {
                        fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }

                    try {
                        context.startActivity(fallbackIntent);
                    } catch (Throwable t) {
                        AnalyticsEvents.logEvent(context, StringDecoder.decode("", ""), t.getMessage());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            AnalyticsEvents.logEvent(context, StringDecoder.decode("", "").concat(StringDecoder.decode("", "")), StringDecoder.decode("", ""));
        }

        this.dismiss();
    }

    public static void checkStorage(Activity activity, long requiredBytes, final ResultCallback callback) {
        Runnable task = new CheckTask(activity, requiredBytes, callback);
        ExecutorManager.getDefaultExecutor().execute(task);
    }

    private static final class CheckTask implements Runnable {
        private final Activity activity;
        private final ResultCallback callback;
        private final long requiredBytes;

        CheckTask(Activity activity, long requiredBytes, ResultCallback callback) {
            this.activity = activity;
            this.requiredBytes = requiredBytes;
            this.callback = callback;
        }

        @Override
        public void run() {
            Activity currentActivity = this.activity;
            if (kotlinx.coroutines.B_2.r(currentActivity)) {
                int lowMemoryThreshold = AdConfigHelper.getLowMemoryValue(currentActivity);
                float availableStorage = StorageUtils.getAvailableStorageMb();
                float requiredStorage = (this.requiredBytes * 1.0f) / 1024.0f / 1024.0f;
                float roundedRequired = new BigDecimal(requiredStorage).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                synchronized (SyncLock.class) {
                }
                Runnable resultTask = new ResultTask(this, availableStorage, roundedRequired, lowMemoryThreshold);
                ThreadUtil.runOnUiThread(resultTask);
                return;
            }

            Runnable notRttask = new Runnable() {
                @Override
                public void run() {
                    try {
                        ResultCallback queue = CheckTask.this.callback;
                        if (queue != null) {
                            queue.onResult(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            ThreadUtil.runOnUiThread(notRttask);
        }

        private static final class ResultTask implements Runnable {
            private final CheckTask checkTask;
            private final float availableMb;
            private final float requiredMb;
            private final int threshold;

            ResultTask(CheckTask checkTask, float availableMb, float requiredMb, int threshold) {
                this.checkTask = checkTask;
                this.availableMb = availableMb;
                this.requiredMb = requiredMb;
                this.threshold = threshold;
            }

            @Override
            public void run() {
                try {
                    boolean accepted = this.availableMb - this.requiredMb > (float)this.threshold;

                    CheckTask task = this.checkTask;
                    Activity context = task.activity;

                    try {
                        if (!accepted) {
                            ImageSelection images = ImageSelection.getInstance(context);
                            images.setProgress(this.requiredMb + (float)this.threshold);
                            StorageDialog.showWarning(context, true);
                        }

                        task.callback.onResult(accepted);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public interface ResultCallback {
        void onResult(boolean granted);
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.helper;

import app.export.DebugLog;

import app.ui.dialog.MessageDialog;

import app.image.io.StringDecoder;

import app.analytics.FeedbackPrompt;

import app.analytics.AnalyticsEvents;

import app.ui.dialog.ResultCallback;

import app.util.AppStateFlags;

import app.ads3.AdConfig2;

import app.prefs2.AppSettings;

import app.compat.BuilderCompat;

import receiver.LifecycleReceiver;

import receiver.ReceiverHolder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ConvertResultActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.FeedbackActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfBuilderFinishedActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.SettingActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.EditImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FunctionFeedbackDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PDF2WordHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.ToolsActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;

import java.util.Locale;
import java.util.Objects;

public class PdfLifecycle implements LifecycleEventObserver, Application.ActivityLifecycleCallbacks {

    public final ReceiverHolder receiverHolder;
    public boolean shouldReport;
    public boolean feedbackShowing;
    public boolean functionFeedbackShowing;
    public boolean disabled;
    public Activity currentActivity;
    public String pendingActivityName = "";
    public boolean convertPending = false;

    static {
        StringDecoder.decode("", "");
    }

    public PdfLifecycle(PdfApplication app) {
        ReceiverHolder holder = new ReceiverHolder();
        holder.app = app;
        this.receiverHolder = holder;
        app.registerActivityLifecycleCallbacks(this);
        app.registerActivityLifecycleCallbacks(navigation.ActivityTracker.INSTANCE);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public final void onStateChanged(LifecycleOwner sou, Lifecycle.Event eve) {
        if (disabled) return;
        switch (eve) {
            case ON_START: {
                StringDecoder.decode("", "");
                DebugLog.debug();
                ReceiverHolder holder = receiverHolder;
                PdfApplication app = holder.app;
                try {
                    LifecycleReceiver receiver = new LifecycleReceiver();
                    receiver.lifecycle = this;
                    holder.receiver = receiver;
                    IntentFilter filter = new IntentFilter(StringDecoder.decode("",
                            ""));
                    if (Build.VERSION.SDK_INT >= 33) {
                        BuilderCompat.registerExportedReceiver(app, holder.receiver, filter);
                    } else {
                        app.registerReceiver(holder.receiver, filter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case ON_RESUME:
                StringDecoder.decode("", "");
                DebugLog.debug();
                shouldReport = false;
                break;
            case ON_PAUSE:
                StringDecoder.decode("", "");
                DebugLog.debug();
                break;
            case ON_CREATE:
                StringDecoder.decode("", "");
                DebugLog.debug();
                break;
            case ON_STOP: {
                StringDecoder.decode("", "");
                DebugLog.debug();
                try {
                    Context context = receiverHolder.app;
                    LifecycleReceiver receiver = receiverHolder.receiver;
                    if (receiver != null) {
                        context.unregisterReceiver(receiver);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!shouldReport) {
                    break;
                }
                StringDecoder.decode("", "");
                DebugLog.debug();
                if (currentActivity != null) {
                    if (AppSettings.get(currentActivity).exitLogDisabled)
                        break;
                    if (currentActivity instanceof MainActivity) {
                        AnalyticsEvents.logEvent(currentActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    } else if (currentActivity instanceof ImportImageActivity) {
                        AnalyticsEvents.logEvent(currentActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    } else if (currentActivity instanceof EditImageActivity) {
                        AnalyticsEvents.logEvent(currentActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    } else if (currentActivity instanceof PDFPreviewActivity) {
                        AnalyticsEvents.logEvent(currentActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    } else if (currentActivity instanceof SettingActivity) {
                        AnalyticsEvents.logEvent(currentActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }
                }

                break;
            }
            case ON_DESTROY:
                StringDecoder.decode("", "");
                synchronized (SyncLock.class) {
                }
                release();
                break;
            default:
                break;
        }
    }

    public final void syncGuard() {
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
    }

    public final void release() {
        try {
            try {
                Context context = receiverHolder.app;
                LifecycleReceiver receiver = receiverHolder.receiver;
                if (receiver != null) {
                    context.unregisterReceiver(receiver);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        StringDecoder.decode("", "");
        activity.getClass();
        synchronized (SyncLock.class) {
        }
        if (activity instanceof CameraActivity || activity instanceof FilterImageActivity) {
            disabled = true;
            release();

        }

        if (bundle != null) {
            pendingActivityName = bundle.getString(StringDecoder.decode("", ""), "");

        }

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        StringDecoder.decode("", "");
        activity.getClass();
        synchronized (SyncLock.class) {
        }
        if (activity instanceof MainActivity || activity instanceof SettingActivity
                || activity instanceof PdfBuilderFinishedActivity
                || activity instanceof WPSPreviewActivity
                || activity instanceof ToolsActivity || activity instanceof ConvertResultActivity) {
            feedbackShowing = false;

        }

        if (activity instanceof MainActivity || activity instanceof ToolsActivity
                || activity instanceof SettingActivity) {
            functionFeedbackShowing = false;

        }

        if (TextUtils.equals(pendingActivityName, activity.getClass().getSimpleName())) {
            if (activity.isFinishing()) {
                PDF2WordHelper.Companion.getClass();
                PDF2WordHelper.isSingleTarget = false;

            }

            convertPending = false;

        }

    }

    @Override
    public final void onActivityPaused(Activity activity) {
        StringDecoder.decode("", "");
        activity.getClass();
        synchronized (SyncLock.class) {
        }

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        StringDecoder.decode("", "");
        activity.getClass();
        synchronized (SyncLock.class) {
        }
        currentActivity = activity;
        if (activity instanceof MainActivity) {
            Locale resLocale = activity.getResources().getConfiguration().locale;
            StringDecoder.decode("", "");
            Objects.toString(resLocale);
            StringDecoder.decode("", "");
            Objects.toString(LocaleManager.getAppLocale());
            DebugLog.trace();
            if (resLocale != null && LocaleManager.getAppLocale() != null && !LocaleManager.getAppLocale().getLanguage().equals(resLocale.getLanguage())) {
                LocaleManager.applyLocale(activity, true);

            }

        }

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        outState.putString(StringDecoder.decode("", ""), pendingActivityName);

    }

    @Override
    public final void onActivityStarted(Activity activity) {

        if (activity instanceof PDFPreviewActivity || TextUtils.equals(pendingActivityName, activity.getClass().getSimpleName())) {
            pendingActivityName = "";
            if (!AppStateFlags.initialized) {
                StringDecoder.decode("", "");
                synchronized (SyncLock.class) {
                }
            } else {
                PDF2WordHelper.Companion.getClass();
                if (PDF2WordHelper.isSingleTarget && !convertPending) {
                    int n = PDF2WordHelper.Companion.getConvertMode();
                    StringDecoder.decode("", "");
                    DebugLog.debug();
                    if (n > 0 && !AdConfig2.getInstance().enabled) {
                        String s;
                        if (PDF2WordHelper.targetType == 1) {
                            s = StringDecoder.decode("", "");
                        } else {
                            s = StringDecoder.decode("", "");
                        }
                        String str = StringDecoder.decode("", "");
                        AnalyticsEvents.reportEvent(activity, str, s + StringDecoder.decode("", ""));
                        pendingActivityName = activity.getClass().getSimpleName();
                        convertPending = true;
                        new FeedbackPrompt(this, activity, s);
                    }
                } else {
                    StringDecoder.decode("", "");
                    DebugLog.debug();
                    PDF2WordHelper.isSingleTarget = false;
                    convertPending = false;
                }


            }

        }

        if (activity instanceof MainActivity
                || activity instanceof SettingActivity
                || activity instanceof PdfBuilderFinishedActivity
                || activity instanceof WPSPreviewActivity
                || activity instanceof ToolsActivity
                || activity instanceof ConvertResultActivity
        ) {
            FeedbackActivity.launcher.getClass();
            if (FeedbackActivity.sDebugMode && !feedbackShowing) {
                feedbackShowing = true;
                MessageDialog.show(activity, null, null,
                        AppSettings.get(activity).dialogStyle, new ResultCallback() {
                            @Override
                            public final void perform() {
                                FeedbackActivity.launcher.getClass();
                                FeedbackActivity.sDebugMode = false;
                                feedbackShowing = false;
                            }
                        });
            }

        }

        if (activity instanceof MainActivity
                || activity instanceof ToolsActivity
                || activity instanceof SettingActivity
        ) {
            if (FunctionFeedbackDialog.shareResult && !functionFeedbackShowing) {
                functionFeedbackShowing = true;
                MessageDialog.show(activity, activity.getString(2131886834),
                        activity.getString(2131886331), AppSettings.get(activity).dialogStyle,
                        new ResultCallback() {
                            @Override
                            public final void perform() {
                                FunctionFeedbackDialog.shareResult = false;
                                functionFeedbackShowing = false;
                                if (activity instanceof MainActivity) {
                                    ((MainActivity) activity).onBackPressed();
                                }
                            }
                        });
            }
        }

    }

    @Override
    public final void onActivityStopped(Activity activity) {
        StringDecoder.decode("", "");
        activity.getClass();
        synchronized (SyncLock.class) {
        }
    }
}

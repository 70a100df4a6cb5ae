package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.analytics.AssetUnzipTask;
import app.analytics.ImageImportHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.image.io.StringDecoder;
import app.prefs2.SessionState;
import app.util.AppStateFlags;

import app.prefs2.AppSettings;

import events.FinishShareEvent;
import events.ShareSessionEvent;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.constant.AppConstants;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainLaunchActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PDF2WordHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorWrapper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.StoragePermissions;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.util.ArrayList;
import java.util.Objects;

import kotlinx.coroutines.B_2;

import org.greenrobot.eventbus.ThreadMode;

public class ShareImageActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final String TAG = "ShareImageActivity";
    public static final String EXTRA_OPEN_TIME;
    public static final String EXTRA_IMAGE_URIS;

    static {
        EXTRA_OPEN_TIME = StringDecoder.decode("", "");
        EXTRA_IMAGE_URIS = StringDecoder.decode("", "");

        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    public final void handleIntent(Intent intent) {
        // Every exit after the intent is read removes the stream extra, each with its own encoded key
        String removeKey;
        String removeSeed;
        removal:
        {
            try {
                try {
                    if (intent == null) {
                        finish();
                        return;
                    }
                    String action = intent.getAction();
                    ArrayList uriList = new ArrayList();
                    String actionPick1 = StringDecoder.decode("", "");
                    if (actionPick1.equals(action) && intent.hasExtra(StringDecoder.decode("", ""))) {
                        ArrayList uris = intent.getParcelableArrayListExtra(StringDecoder.decode("", ""));
                        intent.getType();
                        if (uris == null || uris.isEmpty()) {
                            finish();
                            removeKey = "DW4zcidpES4ebjBlAHQeZTJ0K2FrUw5SKkFN";
                            removeSeed = "WuTTolGZ";
                            break removal;
                        }
                        uriList.addAll(uris);
                    } else {
                        String actionPick2 = StringDecoder.decode("", "");
                        if (actionPick2.equals(action)) {
                            String type = intent.getType();
                            if (type != null) {
                                Uri singleUri = intent.getData();
                                if (singleUri == null) {
                                    finish();
                                    removeKey = "DW4zcidpES4ebjBlAHQeZTJ0K2FrUw5SNUFN";
                                    removeSeed = "F3JLpmZZ";
                                    break removal;
                                }
                                String checkStr = StringDecoder.decode("", "");
                                if (type.startsWith(checkStr)) {
                                    uriList.add(singleUri);
                                }
                            }
                        } else {
                            String actionPick3 = StringDecoder.decode("", "");
                            if (actionPick3.equals(action)) {
                                String type = intent.getType();
                                if (type != null) {
                                    String key = StringDecoder.decode("", "");
                                    Uri singleUri = (Uri) intent.getParcelableExtra(key);
                                    String logTag = StringDecoder.decode("", "");
                                    Objects.toString(singleUri);
                                    if (singleUri == null) {
                                        finish();
                                        removeKey = "DW4zcidpES4ebjBlAHQeZTJ0K2FrUw5SEkFN";
                                        removeSeed = "LhEsWp1h";
                                        break removal;
                                    }
                                    String mimeCheck = StringDecoder.decode("", "");
                                    if (type.startsWith(mimeCheck)) {
                                        uriList.add(singleUri);
                                    }
                                }
                            }
                        }
                    }
                    boolean isEmpty = uriList.isEmpty();
                    if (isEmpty) {
                        int msgToastId = 2131886298;
                        String msg = getString(msgToastId);
                        MessageUtils.showMessageToast(this, msg);
                        Intent launchIntent = new Intent(this, MainLaunchActivity.class);
                        startActivity(launchIntent);
                        finish();
                    } else {
                        AppStateFlags.shareInProgress = false;
                        Intent mainIntent = new Intent(this, MainActivity.class);
                        String openTimeExtra = EXTRA_OPEN_TIME;
                        mainIntent.putExtra(openTimeExtra, System.currentTimeMillis());
                        String uriExtra = EXTRA_IMAGE_URIS;
                        mainIntent.putExtra(uriExtra, uriList);
                        String flagExtra = StringDecoder.decode("", "");
                        mainIntent.putExtra(flagExtra, 1);
                        startActivity(mainIntent);
                    }
                    removeKey = "MW4cch9pFS4lbg5lW3RWZTl0F2FCUyJSLEFN";
                    removeSeed = "p4PxpqzI";
                }
                catch (Exception e) {
                    e.printStackTrace();
                    if (intent == null) {
                        return;
                    }
                    removeKey = "WG4CciVpNC4lbg5lW3RWZTl0F2FCUyJSLEFN";
                    removeSeed = "Nk9fJPQp";
                }
            }
            catch (Throwable t) {
                if (intent != null) {
                    intent.removeExtra(StringDecoder.decode("", ""));
                }
                throw t;
            }
        }
        intent.removeExtra(StringDecoder.decode(removeKey, removeSeed));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }

        if (bundle != null && System.currentTimeMillis() > AppConstants.exitAppTime && System.currentTimeMillis() - AppConstants.exitAppTime < 500L) {
            StringDecoder.decode("", "");
            finish();
            return;
        }
        if (PDF2WordHelper.Companion.isConverting2() && !PDF2WordHelper.cancelled) {
            PDF2WordHelper.Companion.cancelConvert(this);
        }

        EmptyActivity.registerActivity(this);
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new ShareSessionEvent());

        AppStateFlags.shareInProgress = true;
        SessionState.getInstance();

        Intent intent = getIntent();
        handleIntent(intent);

        Context context = PdfApplication.getAppContext();
        int configKey = ImageImportHelper.defaultIndex;
        AppSettings settings = AppSettings.getInstance(context);
        boolean isFirstOpen = settings.firstOpen;
        if (isFirstOpen) {
            ExecutorWrapper executor = ExecutorManager.getDefaultExecutor();
            AssetUnzipTask unzipTask = new AssetUnzipTask(context, 0);
            executor.execute(unzipTask);
        }

        ExecutorWrapper executorManager = ExecutorManager.getDefaultExecutor();
        AppInitRunnable initRunnable = new AppInitRunnable();
        executorManager.execute(initRunnable);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFinishShareActivity(FinishShareEvent event) {
        String checkFinish = StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        finish();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Dialog settingsDialog = StoragePermissions.settingsDialog;
        if (settingsDialog != null) {
            boolean isShowing = settingsDialog.isShowing();
            if (isShowing) {
                Context context = StoragePermissions.settingsDialog.getContext();
                boolean isActivity = context instanceof Activity;
                if (isActivity && B_2.r((Activity) context)) {
                    StoragePermissions.settingsDialog.dismiss();
                }
            }
        }

        Dialog storageDialog = StoragePermissions.storageDialog;
        if (storageDialog != null) {
            boolean isShowing = storageDialog.isShowing();
            if (isShowing) {
                Context context = StoragePermissions.storageDialog.getContext();
                boolean isActivity = context instanceof Activity;
                if (isActivity && B_2.r((Activity) context)) {
                    StoragePermissions.storageDialog.dismiss();
                }
            }
        }

        String checkIntent = StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }

        AppStateFlags.shareInProgress = true;

        handleIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        String checkResume = StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
    }
}

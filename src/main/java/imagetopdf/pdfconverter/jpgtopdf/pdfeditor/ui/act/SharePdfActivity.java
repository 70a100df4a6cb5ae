package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import static app.image.io.StringDecoder.decode;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.WelcomeActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Objects;

import util.LockHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils;

import org.greenrobot.eventbus.ThreadMode;

import events.ScanFinishedEvent;
import events.UriParseEvent;
import events.ShareTriggerEvent;

import pdf.PdfSessionManager;

import permission.PermissionChecker;
import store.PriceHolder;
import state.AppState;
import session.SessionState;
import convert.ConversionFinishedEvent;

public class SharePdfActivity extends AppCompatActivity {
    public static Uri sharedUri = null;
    public static final String KEY_TYPE;
    public static final String KEY_URI;
    public static final String KEY_SHARABLE;
    public boolean shareable = true;

    static {
        decode("", "");
        decode("", "");
        KEY_TYPE = decode("", "");
        KEY_URI = decode("", "");
        KEY_SHARABLE = decode("", "");
        decode("", "");
    }

    public static Uri getSharedUri(Intent intent) {

        if (intent == null) {
            return null;
        }
        Uri uri;
        try {
            String action = intent.getAction();
            intent.getType();
            decode("", "");
            decode("", "");
            synchronized (LockHolder.class) {
            }
            if (decode("", "").equals(action)) {
                uri = intent.getData();
            } else if (TextUtils.equals(action,
                    decode("", ""))) {
                uri = (Uri) intent
                        .getParcelableExtra(decode("", ""));
            } else {
                uri = null;
            }

            if (uri == null) {
                uri = intent.getParcelableExtra(decode("", ""));
                if (uri == null) {
                    uri = intent.getData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            intent.removeExtra(decode("", ""));
            return null;
        } catch (Throwable e) {
            intent.removeExtra(decode("", ""));
            throw e;
        }
        intent.removeExtra(decode("", ""));
        return uri;
    }

    @Override
    public final void finish() {
        super.finish();
        decode("", "");
        synchronized (LockHolder.class) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        EventBus.getDefault().post(new ShareTriggerEvent());
        // shrink the window to a 1x1 pixel in the top-left corner
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.TOP | Gravity.START);
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        mParams.x = 0;
        mParams.y = 0;
        mParams.width = 1;
        mParams.height = 1;
        mWindow.setAttributes(mParams);

        AppState.resumeHandled = false;

        if (PdfSessionManager.get(this).hasSession() && sharedUri != null) {
            decode("", "");
            getTaskId();
            decode("", "");
            Objects.toString(sharedUri);
            SyncLock.getInstance();

        } else {
            AppState.shareInProgress = true;
            AppState.shareClosed = false;

            sharedUri = getSharedUri(getIntent());

            decode("", "");
            getTaskId();
            decode("", "");
            Objects.toString(sharedUri);
            synchronized (LockHolder.class) {
            }
        }

        handleUri(sharedUri);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        decode("", "");
        synchronized (LockHolder.class) {
        }

        AppState.shareClosed = true;
        sharedUri = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFinishScanPdf(ScanFinishedEvent event) {
        if (event == null) {
            return;
        }

        boolean existSession = PdfSessionManager.get(this).hasSession();
        decode("", "");
        decode("", "");
        synchronized (LockHolder.class) {
        }
        if (event.status == 3) {
            SessionState.getInstance(this).mIsFromMain = false;

            PdfSessionManager.get(this).openUri(sharedUri, getIntent());
            PdfSessionManager.get(this).refresh(null, false);

        } else if (existSession) {
            PdfSessionManager.get(this).openUri(sharedUri, getIntent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFinishUriParse(UriParseEvent event) {
        if (event == null) {
            return;
        }
        decode("", "");
        synchronized (LockHolder.class) {
        }
        if (!event.success) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConversionFinishedEvent event) {
        decode("", "");
        synchronized (LockHolder.class) {
        }
        finish();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        decode("", "");
        getTaskId();
        decode("", "");
        Objects.toString(sharedUri);
        synchronized (LockHolder.class) {
        }

        AppState.resumeHandled = false;
        if (PdfSessionManager.get(this).hasSession() && sharedUri != null) {
            handleUri(sharedUri);
        } else {
            AppState.shareInProgress = true;
            AppState.shareClosed = false;

            sharedUri = getSharedUri(getIntent());

            handleUri(sharedUri);
        }
    }


    public final void checkUriAccess(Uri uri) {
        shareable = true;
        if (PermissionChecker.isGranted(this)) {
            return;
        }
        try {
            // grant permissions
            grantUriPermission(decode("", ""), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (Throwable e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                shareable = false;
                decode("", "");
                e1.getMessage();
                synchronized (LockHolder.class) {
                }
                e1.printStackTrace();
                return;
            }
        }

        InputStream inputStream = null;
        try {
            inputStream = getContentResolver().openInputStream(uri);
        } catch (Exception e) {
            shareable = false;
            decode("", "");
            e.getMessage();
            synchronized (LockHolder.class) {
            }
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void handleUri(Uri uri) {

        try {

            if (uri == null) {

                Intent intent = new Intent(this, WelcomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(KEY_TYPE, 0);
                startActivity(intent);
                finish();

            } else {
                checkUriAccess(uri);

                boolean allowCheckSize = false;
                if (shareable && !PdfSessionManager.get(this).hasSession()) {
                    if (!PermissionChecker.isGranted(this)) {
                        allowCheckSize = true;
                    }
                }
                if (allowCheckSize) {

                    InputStream inputStream = null;
                    try {
                        // free internal storage in MB
                        float available = 100.0f;
                        try {
                            File data = Environment.getDataDirectory();
                            Objects.toString(data);
                            StatFs statFs = new StatFs(data.getPath());
                            long blockSizeLong = statFs.getBlockSizeLong();
                            long availableBlocksLong = statFs.getAvailableBlocksLong();

                            available = availableBlocksLong * blockSizeLong / 1024f / 1024f;

                            if (available < 0) {
                                available = statFs.getFreeBytes() / 1024f / 1024f;
                            }
                        } catch (Exception e) {
                            e.toString();
                            e.printStackTrace();
                        } catch (Error e) {
                            e.toString();
                            e.printStackTrace();
                        }

                        if (available < 0) {
                            available = 100;
                        }

                        inputStream = getContentResolver().openInputStream(uri);
                        // the size the provider reports; the stream's available() only counts what it can read now
                        Image info = FileUtils.getImageFromUri(this, uri);
                        float sizeMb = (info != null ? info.getSize() : inputStream.available()) / 1024F / 1024F * 0.85F + FileUtils.baseSizeMb;

                        sizeMb = new BigDecimal(sizeMb).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

                        decode("", "");
                        decode("", "");
                        decode("", "");
                        SyncLock.getInstance();

                        PriceHolder.get(this).fileSizeMb = sizeMb;
                        if (sizeMb > available) {
                            // over size
                            Intent intent = new Intent(this, WelcomeActivity.class);
                            intent.putExtra(KEY_TYPE, 10); // notify not enough space
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra(KEY_URI, sharedUri.toString());
                            intent.putExtra(KEY_SHARABLE, shareable);
                            startActivity(intent);
                            finish();

                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        decode("", "");
                        e.getMessage();
                        synchronized (LockHolder.class) {
                        }
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Exception e) {
                            }
                        }
                    }
                }


                AppState.shareInProgress = false;

                SessionState.getInstance(this).mIsFromMain = false;
                PdfSessionManager.get(this).openUri(sharedUri, getIntent());

                Intent intent = new Intent(this, WelcomeActivity.class);
                intent.putExtra(KEY_TYPE, 2);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(KEY_URI, sharedUri.toString());
                intent.putExtra(KEY_SHARABLE, shareable);
                startActivity(intent);

            }

        } catch (Exception e) {
            MessageDialog.showMessageDialog(this, "", e.toString(), false, null);
        }
    }
}

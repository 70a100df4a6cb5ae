package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera;

import app.background.ActionHandler;
import app.background.TaskRunnable;

import app.background2.AdRequestHolder;

import app.preview.PathUtils;

import app.file.scan.Connectivity;

import app.image.io.ImageSelection;
import app.image.io.StringDecoder;
import app.image.io.StorageHelper;

import androidx.core.view.ViewCompat;

import app.analytics.AnalyticsEvents;
import analytics.Analytics;
import app.analytics.SoundPlayer;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.a.CameraView;
import androidx.appcompat.widget.SwitchCompat;

import com.zaldadex.pdfscanner.cameralib.camera.CameraHelper;
import picture.TakePictureListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.crash.CrashCatchActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PickerImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.data.CaptureImageFile;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FlagSwitchListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LoadingDialogManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.SimpleDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StatusDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.VisibilitySwitchListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.CameraGridView;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.CaptureCoverView;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.LevelView;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.camera.CameraIDCardType;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.DeviceUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;

import app.ui.handlers.CameraConfirmListener;
import app.ui.handlers.CameraOptionListener;
import app.ui.handlers.CameraSaveListener;
import app.ui.handlers.ImageCropTask;

import app.base.CoroutineBaseActivity;

import app.listener.DispatchTask;

import app.dispatch.ErrorNotifier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.export.CaptureRequest;
import app.export.DebugLog;
import app.export.PdfExporter;

import app.json.JsonHelper;

import app.imagecache.ImageCache;

import app.files.DialogConfig;

import executor.AppExecutors;


import app.dialog.ActivityAction;

import androidx.core.app.ActivityCompat;

import androidx.core.content.PermissionChecker;

import app.prefs2.AppSettings;

import tracking.EventLogger;

import keyboard.ShowKeyboardRunnable;


import camerasize.CameraSize;

import geometry.PolarMath;

import events.ActionEvent;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.ThreadMode;

public class CameraActivity extends CoroutineBaseActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, SensorEventListener, CaptureCoverView.CaptureListener, CameraHelper.AutoFocusListener, TakePictureListener {
    public static boolean isPaused;
    public static boolean isFilterPending;

    /** The camera settings panel's hold on this screen, for its sound and level switches. */
    public static final class CameraPanel {
        public final CameraActivity activity;

        public CameraPanel(CameraActivity activity) {
            this.activity = activity;
        }
    }

    public LevelView levelView;
    public CameraHelper cameraController;

    public RelativeLayout bottomPanel;
    public RelativeLayout topPanel;
    public RelativeLayout controlPanel;
    public ImageView backButton;
    public ImageView toggleButton;
    public ImageView gridButton;
    public ImageView settingsButton;

    public CameraView cameraView;
    public CaptureCoverView captureCoverView;
    public CameraGridView gridView;

    public boolean flashEnabled = false;
    public final ArrayList<CaptureImageFile> capturedFiles = new ArrayList<>();
    public int currentIndex = 0;
    public int captureMode = -1;
    public long taskId = -1;
    public final ArrayList<Image> importedImages = new ArrayList<>();

    public SensorManager sensorManager;
    public final float[] accelValues = new float[3];
    public final int pitchIndex = 1;
    public final int rollIndex = 2;
    public final float[] magValues = new float[3];
    public final float[] rotationMatrix = new float[9];
    public final float[] orientationAngles = new float[3];
    public boolean soundEnabled = false;
    public boolean levelEnabled = false;
    public SoundPlayer soundPlayer = null;
    public boolean hasRotationSensor = true;
    public boolean firstCapture = true;

    public Size previewSize = null;
    public boolean capturing = false;
    public boolean restoreFromIntent = false;
    public int captureType;
    public String source = "";
    public String dateText;
    public OrientationEventListener orientationListener;
    public float touchDownX = 0f;
    public float swipeThreshold = Float.MAX_VALUE;
    public int topInset = -1;
    public int bottomInset = -1;
    public long lastPermissionTime = 0;
    public boolean awaitingPermission2;
    public StatusDialog permissionDialog;
    public boolean permissionDenied;
    public boolean permissionRefused;

    static {
        StringDecoder.decode("", "");
        isPaused = false;
        isFilterPending = false;
    }

    @Override
    public final void bindViews() {
        captureCoverView = findViewById(R.id.captureCoverView);
        captureCoverView.setCaptureListener(this);
        refreshCaptureCover();

        bottomPanel = findViewById(R.id.bottomPanel);
        topPanel = findViewById(R.id.topPanel);
        controlPanel = findViewById(2131361847);
        backButton = findViewById(R.id.backTV);
        toggleButton = findViewById(R.id.flashTV);
        gridButton = findViewById(R.id.gridTV);
        settingsButton = findViewById(R.id.settingsTV);
        cameraView = findViewById(R.id.cameraView);
        gridView = findViewById(R.id.gridView);
        levelView = findViewById(R.id.levelView);
        captureCoverView.post(new TaskRunnable(this, 18));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public final void onContentReady(Bundle savedInstanceState) {
        readIntentExtras(getIntent(), savedInstanceState);
        levelEnabled = AppSettings.getInstance(this).showLevel;
        soundEnabled = AppSettings.getInstance(this).soundEnabled;
        if (captureMode == -1 || captureMode == 2) {
            String mode = StringDecoder.decode("", "");
            if (TextUtils.equals(source, StringDecoder.decode("", ""))) {
                mode = StringDecoder.decode("", "");
            } else if (TextUtils.equals(source, StringDecoder.decode("", ""))) {
                mode = StringDecoder.decode("", "");
                if (captureType != 0) {
                    mode = StringDecoder.decode("", "");
                }
            } else if (TextUtils.equals(source, StringDecoder.decode("", ""))) {
                mode = StringDecoder.decode("", "");
            }
            Analytics.logEvent(this, StringDecoder.decode("", ""), mode);
        }

        if (captureMode == 0) {
            dateText = new SimpleDateFormat(getResources().getString(R.string.date_format)).format(new Date());
        }

        orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            public void onOrientationChanged(int i) {
                if (captureCoverView != null) {
                    captureCoverView.setOrientationChanged(i);
                }
            }
        };

        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }

        Resources resources = Resources.getSystem();
        swipeThreshold = ((float) resources.getDisplayMetrics().widthPixels) * 0.3f;
    }

    @Override
    public final void initData() {
        sensorManager = (SensorManager) getSystemService(StringDecoder.decode("", ""));

        try {
            SensorManager sm = this.sensorManager;
            sm.registerListener(this, sm.getDefaultSensor(1), 3);
            SensorManager sm2 = this.sensorManager;
            sm2.registerListener(this, sm2.getDefaultSensor(2), 3);

            if (sensorManager.getDefaultSensor(2) == null) {
                synchronized (SyncLock.class) {
                    StringDecoder.decode("", "");
                }
                hasRotationSensor = false;
            } else {
                StringDecoder.decode("", "");
                DebugLog.flush();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        backButton.setOnClickListener(this);
        toggleButton.setOnClickListener(this);
        gridButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        cameraController = new CameraHelper(this, this, this);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        SoundPlayer soundplayer = new SoundPlayer();

        try {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(1);
            AudioAttributes.Builder attributes = new AudioAttributes.Builder();
            attributes.setLegacyStreamType(3);
            builder.setAudioAttributes(attributes.build());
            SoundPool soundPool = builder.build();
            soundplayer.soundPool = soundPool;
            Integer number = soundPool != null ? Integer.valueOf(soundPool.load(this, R.raw.capture, 1)) : null;
            soundplayer.streamId = number;
        } catch (Exception exception2) {
            exception2.printStackTrace();
        }

        soundPlayer = soundplayer;
        cameraView.addOnLayoutChangeListener((view, l, t, r, b, oldLeft, oldTop, oldRight, oldBottom) -> {
            CameraSize cSize = cameraController.cameraPreviewSize;
            Size size = cSize != null ? new Size(cSize.width, cSize.height) : null;

            synchronized (SyncLock.class) {
                StringDecoder.decode("", "");
            }

            previewSize = size;
            if (size != null) {
                gridView.post(new ShowKeyboardRunnable(this, 4));
                CaptureCoverView captureCoverView = this.captureCoverView;
                if (captureCoverView != null) {
                    captureCoverView.setCameraPreviewSize(previewSize);
                }
            }
        });
        applyWindowInsets();

        StringDecoder.decode("", "");
        StringDecoder.decode("", "");

        if (restoreFromIntent) {
            ArrayList list = new ArrayList(ImageCache.savedImages);
            capturedFiles.addAll(list);
            ImageCache.savedImages.clear();

            if (captureCoverView != null) {
                captureCoverView.onPageSideChanged(currentIndex);
                CaptureCoverView captureCoverView = this.captureCoverView;
                long taskId = this.taskId;
                captureCoverView.onCaptureImagesUpdated(captureMode, taskId, capturedFiles);
            }
        }
    }

    public final void updatePermissionState() {
        boolean cameraGranted = PermissionChecker.checkSelfPermission(this, StringDecoder.decode("", "")) == 0;
        boolean storageGranted = Connectivity.isAndroid11OrLater()
                || (PermissionChecker.checkSelfPermission(this, StringDecoder.decode("", "")) == 0
                && PermissionChecker.checkSelfPermission(this, StringDecoder.decode("", "")) == 0);

        if (cameraGranted && storageGranted) {
            if (awaitingPermission2) {
                awaitingPermission2 = false;
                cameraController.stopPreview();
                applyWindowInsets();
                cameraView.postDelayed(new TaskRunnable(this, 18), 300);
            }
            if (captureType != 0 && captureCoverView != null) {
                CameraIDCardType cv = captureCoverView.cameraCardTypeView;
                if (cv != null) cv.setVisibility(View.VISIBLE);
                if (captureCoverView.cameraCardTypeView != null) captureCoverView.cameraCardTypeView.trackCaptureSelection(null);
            }
        }

        if (!cameraGranted || !storageGranted) {
            awaitingPermission2 = true;
            if (captureType != 0 && captureCoverView != null) {
                CameraIDCardType cv = captureCoverView.cameraCardTypeView;
                if (cv != null) cv.setVisibility(View.INVISIBLE);
            }
            requestCameraPermissions();
        }
    }

    public final boolean updateFlashIcon() {
        if (flashEnabled) {
            toggleButton.setImageResource(R.drawable.btn_camera_flashon);
            String value = StringDecoder.decode("", "");
            String value2 = StringDecoder.decode("", "");
            int state = AnalyticsEvents.DEFAULT_MODE;
            EventLogger.log(this, StringDecoder.decode("", ""), value, value2);
        } else {
            toggleButton.setImageResource(R.drawable.btn_camera_flashoff);
            String value = StringDecoder.decode("", "");
            String value2 = StringDecoder.decode("", "");
            int state = AnalyticsEvents.DEFAULT_MODE;
            EventLogger.log(this, StringDecoder.decode("", ""), value, value2);
        }
        return flashEnabled;
    }

    /** The cover view's capture mode switch (0 document, else the card type) is kept for the next shot. */
    public final void setCaptureType(int captureType) {
        this.captureType = captureType;
    }

    /** The buttons of the bottom panel turn with the device, as the cover view's own controls do. */
    public final ViewGroup getBottomPanel() {
        return bottomPanel;
    }

    public final void refreshCaptureCover() {
        if (captureCoverView != null) {
            captureCoverView.setCaptureType(captureType);
            captureCoverView.updateCaptureMode();
            if (captureMode != -1) {
                captureCoverView.onPageSideChanged(currentIndex);
            }
        }
    }

    public final void handleBackPress() {
        if (!capturedFiles.isEmpty()) {
            Analytics.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }

        if (captureMode == 0 || captureMode == 1) {
            Analytics.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }

        if (isPaused) {
            return;
        }

        if (captureMode == 0) {
            captureMode = -1;
            finish();
        } else if (captureMode == 2) {
            DialogConfig config = new DialogConfig();
            config.title = getResources().getString(R.string.confirm);
            config.message = getResources().getString(R.string.discard_your_work);
            config.negativeText = getResources().getString(R.string.cancel);
            config.positiveText = getResources().getString(R.string.ok);
            WeakDialogHolder.showDialog(this, config, new CameraConfirmListener(this));
        } else if (capturedFiles.size() > importedImages.size()) {
            ThreadUtil.execute(new ErrorNotifier(6, capturedFiles, this));
            DialogConfig config = new DialogConfig();
            config.title = getResources().getString(R.string.confirm);
            config.message = getResources().getString(R.string.discard_your_work);
            config.negativeText = getResources().getString(R.string.cancel);
            config.positiveText = getResources().getString(R.string.ok);
            WeakDialogHolder.showDialog(this, config, new CameraSaveListener(this));
        } else {
            if (captureCoverView.resetCaptureIfNeeded()) {
                finish();
            }
        }
    }

    public final void readIntentExtras(Intent intent, Bundle savedInstanceState) {
        if (intent != null) {
            captureType = intent.getIntExtra(StringDecoder.decode("", ""), 0);
            captureMode = intent.getIntExtra(StringDecoder.decode("", ""), -1);
            restoreFromIntent = intent.getBooleanExtra(StringDecoder.decode("", ""), false);
            currentIndex = intent.getIntExtra(StringDecoder.decode("", ""), 0);
            taskId = intent.getLongExtra(StringDecoder.decode("", ""), -1L);
            source = intent.getStringExtra(StringDecoder.decode("", ""));

            if (TextUtils.equals(source, StringDecoder.decode("", ""))) {
                int state = AnalyticsEvents.DEFAULT_MODE;
                if (!AppSettings.getInstance(this).isPremium) {
                    String value = StringDecoder.decode("", "");
                    String value2 = StringDecoder.decode("", "");
                    EventLogger.log(this, StringDecoder.decode("", ""), value, value2);
                }
            }

            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            synchronized (SyncLock.class) {
            }
        }

        if (savedInstanceState != null) {
            captureType = savedInstanceState.getInt(StringDecoder.decode("", ""), 0);
        }
    }

    public final void applyWindowInsets() {
        synchronized (SyncLock.class) {
            StringDecoder.decode("", "");
        }
        try {
            RelativeLayout view = this.topPanel;
            ActionHandler listener = new ActionHandler(this, 12);
            ViewCompat.setOnApplyWindowInsetsListener(view, listener);

            this.topPanel.post(new DispatchTask(this, 17));
        } catch (Exception exception) {
            exception.printStackTrace();
            StringDecoder.decode("", "");
            exception.getMessage();
            SyncLock.dump();
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            exception.getMessage();
        }
    }

    public final void takePicture(int screenshot, int captureType) {
        if (capturing) {
            return;
        }

        CameraHelper controller = this.cameraController;
        if (controller != null && (controller.camera != null && controller.cameraId != null && controller.cameraPreviewSize != null && controller.screenSize != null && controller.userSeePreviewSize != null)) {
            if (captureMode == 0) {
                if (!firstCapture) {
                    return;
                }
                firstCapture = false;
            }

            capturing = true;
            this.captureType = captureType;
            LoadingDialogManager.showDialog(this);
            if (captureType == 10) {
                Analytics.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else if (captureType == 11) {
                Analytics.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }

            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            synchronized (SyncLock.class) {
            }

            if (captureMode == 0) {
                Analytics.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                Analytics.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + capturedFiles.size() + StringDecoder.decode("", "") + currentIndex);
                capturedFiles.clear();
                capturedFiles.addAll(ImageCache.captureFiles);

                StringDecoder.decode("", "");
                SyncLock.dump();
                StringDecoder.decode("", "");
                capturedFiles.size();
                SyncLock.dump();

                if (currentIndex < capturedFiles.size()) {
                    CaptureImageFile file = capturedFiles.get(currentIndex);
                    String captureDate = StringDecoder.decode("", "") + dateText + StringDecoder.decode("", "");
                    String fileName = captureType == 10 || captureType == 11
                            ? getResources().getString(R.string.image_scan_id, dateText + StringDecoder.decode("", "")) : captureDate;

                    StorageHelper.getInstance();
                    String path = StorageHelper.getInternalBaseDir() + fileName;
                    file.setFilePath(path);
                    CameraHelper camera = this.cameraController;
                    camera.takePicture(path, DeviceUtils.DeviceHelper.getMaxImageSize(this), screenshot, this);
                    Analytics.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + capturedFiles.size() + StringDecoder.decode("", "") + currentIndex);
                }
            } else if (captureMode == 1) {
                Analytics.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                importedImages.clear();
                importedImages.addAll(ImageSelection.importedImages);

                if (currentIndex >= importedImages.size()) {
                    finish();
                } else {
                    String pattern = getResources().getString(R.string.date_format);
                    DateFormat dateFormat = new SimpleDateFormat(pattern);
                    String displayName;

                    if (captureType != 10 && captureType != 11) {
                        displayName = PathUtils.appendDecoded("", "",
                                new StringBuilder().append(StringDecoder.decode("", ""))
                                        .append(dateFormat.format(new Date())));
                    } else {
                        displayName = getResources().getString(R.string.image_scan_id, dateFormat.format(new Date()) + StringDecoder.decode("", ""));
                    }

                    StorageHelper.getInstance();
                    String path = StorageHelper.getInternalBaseDir() + displayName;
                    Image image = importedImages.get(currentIndex);
                    image.setPath(path);
                    image.setName(displayName);
                    CameraHelper camera = this.cameraController;
                    camera.takePicture(path, DeviceUtils.DeviceHelper.getMaxImageSize(this), screenshot, this);
                }
            } else {
                StringDecoder.decode("", "");
                SyncLock.dump();
                String pattern = getResources().getString(R.string.date_format);
                DateFormat dateFormat = new SimpleDateFormat(pattern);
                String fileName;
                if (captureType != 10 && captureType != 11) {
                    fileName = PathUtils.appendDecoded("", "",
                            new StringBuilder().append(StringDecoder.decode("", ""))
                                    .append(dateFormat.format(new Date())));
                } else {
                    fileName = getResources().getString(R.string.image_scan_id, dateFormat.format(new Date()) + StringDecoder.decode("", ""));
                }

                String previewName = PathUtils.appendDecoded("", "",
                        new StringBuilder().append(StringDecoder.decode("", ""))
                                .append(dateFormat.format(new Date())));
                int index = capturedFiles.size();
                StorageHelper.getInstance();
                String filePath = StorageHelper.getInternalBaseDir() + fileName;
                long currentTime = System.currentTimeMillis();
                long currentTime2 = System.currentTimeMillis();
                StorageHelper.getInstance();
                String previewPath = StorageHelper.getExternalBaseDir() + previewName;
                CaptureImageFile imageFile = new CaptureImageFile(
                        index,
                        fileName,
                        filePath,
                        0,
                        null,
                        currentTime,
                        currentTime2,
                        previewPath,
                        false,
                        false,
                        0
                );
                imageFile.setFloatList(new ArrayList<>());
                capturedFiles.add(imageFile);
                CameraHelper camera = this.cameraController;
                String imagePath = imageFile.getFilePath();
                camera.takePicture(imagePath, DeviceUtils.DeviceHelper.getMaxImageSize(this), screenshot, this);
            }

            if (soundEnabled) {
                try {
                    SoundPlayer soundPlayer = this.soundPlayer;
                    try {
                        Number streamId = soundPlayer.streamId;
                        if (streamId != null) {
                            int streamId2 = streamId.intValue();
                            SoundPool soundPool = soundPlayer.soundPool;
                            if (soundPool != null) soundPool.play(streamId2, 0.5f, 0.5f, 1, 0, 1.0f);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        } else {
            StringDecoder.decode("", "");
            DebugLog.flush();
        }
    }

    public final void proceedToEdit(int type) {
        if (type != 0) {
            ImageSelection.getInstance(this);
            ImageSelection.clearSelectedImages();
        }
        ArrayList<CaptureImageFile> existing = new ArrayList<>();
        for (CaptureImageFile file : capturedFiles) {
            if (!new File(file.getFilePath()).exists()) {
                StringDecoder.decode("", "");
                synchronized (SyncLock.class) {
                    continue;
                }
            }
            existing.add(file);
        }
        capturedFiles.clear();
        capturedFiles.addAll(existing);
        StringDecoder.decode("", "");
        capturedFiles.size();
        SyncLock.dump();
        ArrayList<CaptureImageFile> files = capturedFiles;
        if (files != null) {
            ThreadUtil.execute(new ErrorNotifier(6, files, this));
        }
        int count = capturedFiles.size();
        boolean cropEnabled = true;
        if (count <= 1) {
            EventLogger.log(this, StringDecoder.decode("", ""));
            Analytics.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else if (capturedFiles.size() <= 20) {
            EventLogger.log(this, StringDecoder.decode("", ""));
            Analytics.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else {
            EventLogger.log(this, StringDecoder.decode("", ""));
            Analytics.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        if (TextUtils.equals(source, StringDecoder.decode("", "")) && !AppSettings.getInstance(this).isPremium) {
            String value = StringDecoder.decode("", "");
            String value2 = StringDecoder.decode("", "");
            EventLogger.log(this, StringDecoder.decode("", ""), value, value2);
        }
        CameraHelper controller = this.cameraController;
        if (controller != null) {
            controller.setTorch(false);
        }
        ArrayList allFiles = new ArrayList<>(ImageCache.captureFiles);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        int mode = captureMode;
        if (isPaused) {
            return;
        }
        if (mode == 2) {
            Intent intent = new Intent(this, EdgeImageActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), true);
            intent.putExtra(StringDecoder.decode("", ""), taskId);
            intent.putExtra(StringDecoder.decode("", ""), true);
            intent.putExtra(StringDecoder.decode("", ""), true);
            if (capturedFiles.size() > 1) {
                intent.putExtra(StringDecoder.decode("", ""), true);
                if (!AppSettings.getInstance(this).autoCropAll) {
                    for (CaptureImageFile file : capturedFiles) {
                        file.setmIsAutoCrop(true);
                    }
                }
                Analytics.logEvent(this, StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                intent.putExtra(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                StringDecoder.decode("",
                        "");
                SyncLock.dump();
            } else {
                for (CaptureImageFile file : capturedFiles) {
                    file.setmIsAutoCrop(true);
                }
                intent.putExtra(StringDecoder.decode("", ""), false);
            }
            CaptureRequest request = new CaptureRequest();
            request.id = 4;
            request.subgroupsJson = JsonHelper.captureFilesToJson(capturedFiles);
            PdfExporter.appendAction(taskId, request);
            allFiles.addAll(capturedFiles);
            ImageCache.setCaptureFiles(allFiles);
            intent.putExtra(StringDecoder.decode("", ""), capturedFiles.size());
            intent.putExtra(StringDecoder.decode("", ""), allFiles.size() - 1);
            intent.putExtra(StringDecoder.decode("", ""), source);
            intent.putExtra(StringDecoder.decode("", ""), type);
            startActivity(intent);
            finish();
        } else if (capturedFiles.size() > 1) {
            allFiles.addAll(capturedFiles);
            ImageCache.setCaptureFiles(allFiles);
            PdfExporter.saveImages(5, allFiles, taskId, type);
            if (AppSettings.getInstance(this).autoCropAll) {
                Analytics.logEvent(this, StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                Intent intent = new Intent(this, EdgeImageActivity.class);
                intent.putExtra(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                StringDecoder.decode("",
                        "");
                SyncLock.dump();
                intent.putExtra(StringDecoder.decode("", ""), true);
                intent.putExtra(StringDecoder.decode("", ""), taskId);
                intent.putExtra(StringDecoder.decode("", ""), true);
                intent.putExtra(StringDecoder.decode("", ""), true);
                intent.putExtra(StringDecoder.decode("", ""), source);
                intent.putExtra(StringDecoder.decode("", ""), 0);
                intent.putExtra(StringDecoder.decode("", ""), source);
                intent.putExtra(StringDecoder.decode("", ""), type);
                intent.putExtra(StringDecoder.decode("", ""), type == 0 ? false : cropEnabled);
                startActivity(intent);
                finish();
            } else {
                StringDecoder.decode("", "");
                ProgressDialogHelper progressDialog = new ProgressDialogHelper(this, 17);
                progressDialog.setMessage(getResources().getString(2131886744));
                AdRequestHolder holder = new AdRequestHolder(this, progressDialog);
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                allFiles.size();
                runOnUiThread(new ActivityAction(holder, 5));
                // shared progress counter for the background crop task
                int[] progress = {0};
                ArrayList results = new ArrayList<>();
                AppExecutors.getInstance().diskIO.execute(new ImageCropTask(this, allFiles, results, holder, progress));
            }
        } else {
            for (CaptureImageFile file : capturedFiles) {
                file.setmIsAutoCrop(true);
            }
            allFiles.addAll(capturedFiles);
            ImageCache.setCaptureFiles(allFiles);
            Intent intent = new Intent(this, EdgeImageActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), true);
            intent.putExtra(StringDecoder.decode("", ""), taskId);
            intent.putExtra(StringDecoder.decode("", ""), false);
            intent.putExtra(StringDecoder.decode("", ""), true);
            intent.putExtra(StringDecoder.decode("", ""), source);
            intent.putExtra(StringDecoder.decode("", ""), 0);
            intent.putExtra(StringDecoder.decode("", ""), source);
            intent.putExtra(StringDecoder.decode("", ""), type);
            startActivity(intent);
            finish();
        }
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    public final void finishWithResult() {
        synchronized (SyncLock.class) {
            StringDecoder.decode("", "");
        }

        int captureStatus = this.captureMode;
        if (captureStatus == 0) {
            capturing = false;
            CaptureImageFile editImageFile = null;

            if (currentIndex < capturedFiles.size()) {
                editImageFile = capturedFiles.get(currentIndex);
                editImageFile.setRotateInt(0);
            }

            if (editImageFile != null) {
                File file = new File(editImageFile.getFilePath());
                if (!file.exists()) {
                    StringDecoder.decode("", "");
                    SyncLock.dump();
                    MessageUtils.showMessageToast(this, this.getString(R.string.create_pdf_error));
                    LoadingDialogManager.dismissDialog();
                    return;
                }
            }

            CameraHelper controller = this.cameraController;
            if (controller != null) {
                controller.setTorch(false);
            }

            if (CameraActivity.isPaused) return;

            Intent resultIntent = new Intent(this, EdgeImageActivity.class);
            ArrayList copy = new ArrayList(capturedFiles);
            ImageCache.setCaptureFiles(copy);
            resultIntent.putExtra(StringDecoder.decode("", ""), currentIndex);
            this.setResult(20012, resultIntent);

            LoadingDialogManager.dismissDialog();
            this.finish();
        } else {
            Image editImage = null;

            if (captureStatus == 1) {
                capturing = false;

                if (currentIndex < importedImages.size()) {
                    editImage = importedImages.get(currentIndex);
                }

                if (editImage != null) {
                    File file = new File(editImage.getPath());
                    if (!file.exists()) {
                        StringDecoder.decode("", "");
                        SyncLock.dump();

                        MessageUtils.showMessageToast(this, this.getString(R.string.create_pdf_error));
                        LoadingDialogManager.dismissDialog();
                        return;
                    }
                }

                CameraHelper controller2 = this.cameraController;
                if (controller2 != null) {
                    controller2.setTorch(false);
                }

                ArrayList copy2 = new ArrayList(importedImages);
                ArrayList list2 = ImageSelection.importedImages;
                list2.clear();
                list2.addAll(copy2);
                String imagePath = "";
                String imageName = "";

                if (currentIndex < copy2.size()) {
                    Image image = (Image) copy2.get(currentIndex);
                    imagePath = image.getPath();
                    imageName = image.getName();
                }

                Intent resultIntent2 = new Intent();
                resultIntent2.putExtra(StringDecoder.decode("", ""), imagePath);
                resultIntent2.putExtra(StringDecoder.decode("", ""), imageName);
                resultIntent2.putExtra(StringDecoder.decode("", ""), currentIndex);
                resultIntent2.putExtra(StringDecoder.decode("", ""), 1);
                this.setResult(104, resultIntent2);
                LoadingDialogManager.dismissDialog();
                this.finish();
            } else {
                LoadingDialogManager.dismissDialog();

                if (captureCoverView != null) {
                    CaptureCoverView captureCoverView2 = this.captureCoverView;
                    long list5 = this.taskId;
                    captureCoverView2.onCaptureImagesUpdated(captureMode, list5, capturedFiles);
                }

                this.capturing = false;
            }
        }
    }

    public final void requestCameraPermissions() {
        ArrayList<String> permissions = new ArrayList<>(2);

        if (PermissionChecker.checkSelfPermission(this, StringDecoder.decode("", "")) != 0) {
            permissions.add(StringDecoder.decode("", ""));
        }

        permissionDenied = false;

        if (!Connectivity.isAndroid11OrLater()) {
            if (PermissionChecker.checkSelfPermission(this, StringDecoder.decode("", "")) != 0) {
                permissions.add(StringDecoder.decode("", ""));
                permissionDenied = true;
            }
            if (PermissionChecker.checkSelfPermission(this, StringDecoder.decode("", "")) != 0) {
                permissions.add(StringDecoder.decode("", ""));
                permissionDenied = true;
            }
        }

        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, (String[]) permissions.toArray(new String[permissions.size()]), 200);
        }
    }

    public final void openFilter() {
        Intent intent = new Intent(this, FilterImageActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), true);
        intent.putExtra(StringDecoder.decode("", ""), 2);
        intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        intent.putExtra(StringDecoder.decode("", ""), source);
        intent.putExtra(StringDecoder.decode("", ""), taskId);
        intent.putExtra(StringDecoder.decode("", ""), captureType);
        startActivity(intent);
        isFilterPending = false;
        finish();
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != 0 || resultCode != 1 || data == null) return;

        currentIndex = data.getIntExtra(StringDecoder.decode("", ""), 0);
        ArrayList list1 = ImageCache.captureFiles;
        ArrayList list2 = ImageSelection.importedImages;
        captureMode = data.getIntExtra(StringDecoder.decode("", ""), -1);

        if (captureMode == 0) {
            Analytics.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }

        ArrayList list3 = capturedFiles;
        if (list1 != null) {
            ArrayList list4 = new ArrayList(list1);
            list3.clear();
            list3.addAll(list4);
            Analytics.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + list3.size());
        }

        if (list2 != null) {
            ArrayList list5 = new ArrayList(list2);
            ArrayList list6 = importedImages;
            list6.clear();
            list6.addAll(list5);
            Analytics.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + list6.size());
        }

        if (captureCoverView != null) {
            CaptureCoverView captureCoverView = this.captureCoverView;
            long list7 = this.taskId;
            captureCoverView.onCaptureImagesUpdated(captureMode, list7, list3);
        }

        updateFlashIcon();
    }

    @Override
    public final void onBackPressed() {
        handleBackPress();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backTV -> {
                handleBackPress();
                break;
            }

            case R.id.flashTV -> {
                flashEnabled = !flashEnabled;
                updateFlashIcon();
                cameraController.setTorch(flashEnabled);
                break;
            }

            case R.id.gridTV -> {
                if (gridView.getVisibility() != 0) {
                    gridView.setVisibility(0);
                    String value = StringDecoder.decode("", "");
                    String value2 = StringDecoder.decode("", "");
                    int state = AnalyticsEvents.DEFAULT_MODE;
                    EventLogger.log(this, StringDecoder.decode("", ""), value, value2);
                } else {
                    gridView.setVisibility(8);
                    String value = StringDecoder.decode("", "");
                    String value2 = StringDecoder.decode("", "");
                    int state = AnalyticsEvents.DEFAULT_MODE;
                    EventLogger.log(this, StringDecoder.decode("", ""), value, value2);
                }
                break;
            }

            case R.id.settingsTV -> {
                AnalyticsEvents.logCameraEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                boolean tSound = soundEnabled;
                boolean tLevel = levelEnabled;
                boolean tHasRotSensor = hasRotationSensor;
                CameraPanel listener = new CameraPanel(this);
                try {
                    SimpleDialog simpleDialog = new SimpleDialog(this);
                    View inflate = LayoutInflater.from(this).inflate(R.layout.dianji_setting_dialog, null);
                    RelativeLayout mixSound = inflate.findViewById(R.id.mixSound);
                    RelativeLayout mixLevel = inflate.findViewById(R.id.mixLevel);
                    SwitchCompat checkBox = inflate.findViewById(R.id.checkbox);
                    SwitchCompat checkBox2 = inflate.findViewById(R.id.checkbox2);
                    if (tHasRotSensor) {
                        mixLevel.setVisibility(View.VISIBLE);
                    } else {
                        mixLevel.setVisibility(View.GONE);
                    }

                    checkBox.setChecked(tSound);
                    checkBox2.setChecked(tLevel);
                    mixSound.setOnClickListener(new FlagSwitchListener(listener, checkBox));
                    mixLevel.setOnClickListener(new VisibilitySwitchListener(listener, checkBox2));

                    simpleDialog.setContentView(inflate);
                    simpleDialog.findViewById(R.id.dialogTitle).setBackgroundColor(getApplicationContext().getResources().getColor(R.color.bg_title_app_bg));
                    boolean mSetting = AppSettings.getInstance(this).darkMode;
                    int color1 = getApplicationContext().getResources().getColor(R.color.textColor);
                    int color2 = getApplicationContext().getResources().getColor(R.color.bg_dialog_app_bg);
                    simpleDialog.applyTheme(color1, color2, mSetting, false);

                    simpleDialog.show();
                } catch (Exception exception) {
                    exception.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    startActivity(new Intent(this, CrashCatchActivity.class));
                }
                break;
            }

            default -> {
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        OrientationEventListener eventListener = this.orientationListener;
        if (eventListener != null) {
            if (eventListener.canDetectOrientation()) {
                this.orientationListener.disable();
            }
        }

        CameraHelper controller = this.cameraController;
        if (controller != null) {
            ErrorNotifier task = controller.takePictureTimeout;
            if (task != null) {
                controller.handler.removeCallbacks(task);
            }

            SensorManager manager = this.sensorManager;
            if (manager != null) {
                manager.unregisterListener(this);
            }
        }

        synchronized (SyncLock.class) {
            StringDecoder.decode("", "");
        }

        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFinishActivity(ActionEvent actionEvent) {
        if (actionEvent.action == 2) {
            finish();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntentExtras(intent, null);
        refreshCaptureCover();
    }

    @Override
    public final void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        lastPermissionTime = System.currentTimeMillis();

        if (requestCode != 200 || grantResults.length <= 0) {
            return;
        }

        boolean allGranted = true;
        for (int grant : grantResults) {
            if (grant != 0) {
                allGranted = false;
                break;
            }
        }

        if (allGranted) {
            updatePermissionState();
            return;
        }

        boolean allRationale = true;
        for (String perm : permissions) {
            if (PermissionChecker.checkSelfPermission(this, perm) != 0 && !ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                allRationale = false;
            }
        }

        if (allRationale) {
            synchronized (SyncLock.class) {
                StringDecoder.decode("", "");
            }
        } else {
            StringDecoder.decode("", "");
            DebugLog.flush();
            permissionRefused = true;
        }

        if (permissionDialog == null || !permissionDialog.isShowing()) {
            permissionDialog = new StatusDialog(this, new CameraOptionListener(this), permissionDenied ? 3 : 1);
            permissionDialog.show();
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (restoreFromIntent) {
            return;
        }

        ArrayList list = new ArrayList(ImageCache.savedImages);
        ArrayList<CaptureImageFile> fileList = capturedFiles;
        fileList.addAll(list);
        ImageCache.savedImages.clear();

        StringDecoder.decode("", "");
        fileList.size();

        if (!fileList.isEmpty()) {
            if (captureCoverView != null) {
                captureCoverView.onPageSideChanged(currentIndex);
                CaptureCoverView view = this.captureCoverView;
                long tId = this.taskId;
                view.onCaptureImagesUpdated(captureMode, tId, fileList);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        isPaused = false;

        if (isFilterPending) {
            openFilter();
        }

        if (System.currentTimeMillis() - lastPermissionTime > 600) {
            updatePermissionState();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        int type = captureCoverView.getCaptureType();
        outState.putInt(StringDecoder.decode("", ""), type);

        if (capturedFiles != null && !capturedFiles.isEmpty()) {
            ArrayList copy = new ArrayList(capturedFiles);
            ArrayList savedImages = ImageCache.savedImages;
            savedImages.clear();
            savedImages.addAll(copy);

            synchronized (SyncLock.class) {
                StringDecoder.decode("", "");
                capturedFiles.size();
            }
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == 1) {
            System.arraycopy(event.values, 0, accelValues, 0, accelValues.length);
        } else if (event.sensor.getType() == 2) {
            System.arraycopy(event.values, 0, magValues, 0, magValues.length);
        }

        float[] rotationMatrix = this.rotationMatrix;
        SensorManager.getRotationMatrix(rotationMatrix, null, accelValues, magValues);
        float[] rotationMatrix2 = this.orientationAngles;
        SensorManager.getOrientation(rotationMatrix, rotationMatrix2);
        if (levelEnabled && hasRotationSensor) {
            LevelView levelView = this.levelView;
            double roll = -rotationMatrix2[rollIndex];
            double pitch = rotationMatrix2[pitchIndex];
            float radius = levelView.radius;
            float margin = radius - levelView.margin;
            double scale = radius / Math.toRadians(90.0d);
            PointF center = levelView.center;

            double pointX = center.x - -(roll * scale);
            double pointY = center.y - -(pitch * scale);

            PointF point = new PointF((float) pointX, (float) pointY);
            levelView.indicatorPoint = point;

            float diffX = point.x - center.x;
            float centerY = center.y;
            float indicatorY = point.y;
            float diffY = centerY - indicatorY;

            // keep the indicator inside the level circle
            if (diffY * diffY + diffX * diffX - margin * margin > 0.0F) {
                double limit = margin;
                double rotationAngle = Math.atan2(indicatorY - centerY, diffX);
                double angle = rotationAngle < 0.0 ? rotationAngle + 6.283185307179586 : rotationAngle;
                point.set((float) PolarMath.polarX(angle, limit, center.x), (float) PolarMath.polarY(angle, limit, center.y));
            }

            PointF indPoint = levelView.indicatorPoint;
            if (indPoint == null || !(Math.abs(indPoint.x - center.x) < 3.0F) || !(Math.abs(indPoint.y - center.y) < 3.0F)) {
                if (levelView.getVisibility() != View.VISIBLE) {
                    levelView.setVisibility(View.VISIBLE);
                }
                levelView.invalidate();
            } else if (levelView.getVisibility() != View.INVISIBLE) {
                levelView.setVisibility(View.INVISIBLE);
            }
        } else {
            levelView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        cameraController.startPreview();
    }

    @Override
    public final void onStop() {
        super.onStop();
        cameraController.stopPreview();

        synchronized (SyncLock.class) {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action != 0) {
            if (action == 1 && Math.abs(ev.getX() - touchDownX) > swipeThreshold) {
                if (ev.getX() > touchDownX) {
                    CaptureCoverView view = this.captureCoverView;
                    synchronized (SyncLock.class) {
                    }
                    if (!view.needsRefresh) {
                        int page = view.pageMode - 1;
                        if (page >= 0) {
                            view.pageMode = page;
                            view.switchPage(page);
                        }
                    }
                } else {
                    this.captureCoverView.nextPage();
                }
            }
        } else {
            touchDownX = ev.getX();
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void openPicker(int mode) {
        synchronized (SyncLock.class) {
            StringDecoder.decode("", "");
        }

        String tag = StringDecoder.decode("", "");
        String element;
        String key;

        if (mode == 10) {
            element = "IWkAZxRlEHM7bzd0";
            key = "9J5G95mN";
        } else {
            element = "MG8aaCdzJ288dA==";
            key = "AHosj0vS";
        }
        Analytics.logEvent(this, tag, StringDecoder.decode(element, key));
        ImageSelection.getInstance(this);
        ImageSelection.clearSelectedImages();

        Intent intent = new Intent(this, PickerImageActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), false);
        intent.putExtra(StringDecoder.decode("", ""), true);
        intent.putExtra(StringDecoder.decode("", ""), taskId);
        intent.putExtra(StringDecoder.decode("", ""), source);
        intent.putExtra(StringDecoder.decode("", ""), mode);
        startActivity(intent);
    }
}

/*
 * Application entry that prepares the process before any screen runs. attachBaseContext picks a
 * system locale, wraps the base context with it and installs MultiDex; onConfigurationChanged
 * reapplies the locale to the stored context. onCreate installs crash handlers and, from API 28,
 * handles WebView data directory lock files for this process. It then decides whether this is a
 * first run and sets up startup state, executor pool sizes, a background task, the manager
 * registry, a debug log file, error logging, Spectrum, upgrade checks and the application holder.
 * getAppContext serves the static context, filling it from the instance when needed.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor;

import compat.LocaleCompat;

import app.adconfig.AdConfigHelper;
import app.background2.TaskDispatchRunnable;
import app.crash.CrashHandler;
import app.export.DebugLog;
import app.image.io.StringDecoder;
import app.sheet.UpgradeHelper;
import config.UpgradeConfig;
import registry.ManagerRegistry;
import startup.StartupConfig;
import startup.StartupInit;
import firstrun.FirstRunSetup;
import state.InstallStateStore;
import multidex.MultiDexInstaller;
import holder.AppHolder;

import links.LinkSettings;

import app.prefs.PrefsManager;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.os.StrictMode;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.bin.Hook777;
import com.zaldadex.pdfscanner.loglib.ErrorLogger;
import com.zaldadex.upgradelib.AppUpgrade;
import com.zaldadex.upgradelib.helper.UpgradeTracker;
import com.facebook.spectrum.SpectrumSoLoader;
import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.assetpacks.g0_2;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.constant.AppConstants;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.helper.PdfLifecycle;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.AppInitializer;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.RomDetector;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executors;

import unnamed.CustomizedExceptionHandler;

public class PdfApplication extends Hook777 {
    public static Context appContext = null;
    public static int initState = -1;
    public static PdfApplication instance;

    public PdfApplication() {
        super(0);
    }

    /**
     * Returns the cached context, filling it from the running instance if needed; if neither
     * exists yet, it kills its own process.
     */
    public static Context getAppContext() {
        if (appContext == null) {
            PdfApplication pdfApplication = instance;
            if (pdfApplication == null) {
                android.os.Process.killProcess(android.os.Process.myPid());
            } else {
                appContext = pdfApplication.getApplicationContext();
            }
        }
        return appContext;
    }

    /** The running application; set in onCreate. */
    public static PdfApplication getInstance() {
        return instance;
    }

    @Override
    public final void attachBaseContext(Context base) {
        Locale bestMatch = null;
        ApplicationInfo info = null;
        // Below API 24, only the system configuration's single locale is used. From API 24 on, the
        // default LocaleList is tried first and the system resources' list second; if both are
        // empty, English is used.
        if (Build.VERSION.SDK_INT < 24) {
            bestMatch = Resources.getSystem().getConfiguration().locale;
            Objects.toString(bestMatch);
        } else {
            LocaleList systemLocales = LocaleList.getDefault();
            if (!systemLocales.isEmpty()) {
                bestMatch = LocaleCompat.firstLocale(systemLocales);
                Objects.toString(bestMatch);
            }
            if (bestMatch == null) {
                systemLocales = Resources.getSystem().getConfiguration().getLocales();
                if (!systemLocales.isEmpty()) {
                    bestMatch = LocaleCompat.firstLocale(systemLocales);
                    Objects.toString(bestMatch);
                }
            }
        }
        LocaleManager.pendingLocale = bestMatch == null ? Locale.ENGLISH : bestMatch;
        // appContext holds the raw base while applyLocale runs, and afterwards the localized
        // context that is also passed to super.
        appContext = base;
        Context applyLocale = LocaleManager.applyLocale(base, false);
        appContext = applyLocale;
        super.attachBaseContext(applyLocale);
        // Installs MultiDex once per process, from the APK's source directory into the data
        // directory. If the ApplicationInfo lookup throws, installation is skipped; any other
        // failure is rethrown as a RuntimeException, which stops startup.
        if (!MultiDexInstaller.installed) {
            try {
                try {
                    info = getApplicationInfo();
                } catch (RuntimeException e2) {
                }
                if (info != null) {
                    MultiDexInstaller.install(this, new File(info.sourceDir), new File(info.dataDir));
                }
            } catch (Exception e) {
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
    }

    @Keep
    public int mzNightModeUseOf() {
        return 0;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Objects.toString(newConfig.locale);
        // The empty block waits until any thread holding the SyncLock class lock releases it.
        synchronized (SyncLock.class) {
        }
        // Returns early when there is no instance, so it never reaches the process kill in
        // getAppContext.
        if (appContext == null) {
            PdfApplication pdfApplication = instance;
            if (pdfApplication == null) {
                return;
            } else {
                appContext = pdfApplication.getApplicationContext();
            }
        }
        Context context = getAppContext();
        if (context != null) {
            LocaleManager.applyLocale(context, true);
        }
    }

    @Override
    public final void onCreate() {
        // Installed before super.onCreate; the CrashHandler set later keeps it as its
        // defaultHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler("StackTraces"));
        super.onCreate();
        synchronized (SyncLock.class) {
        }
        boolean firstRun = false;
        // From API 28, each process that uses WebView needs its own data directory. Processes
        // other than the main one therefore get a suffix from their process name, falling back to
        // the package name, and this must happen before the process creates any WebView. Candidate
        // lock file paths combine the data directory with decoded parts, with extra candidates
        // when RomDetector.isTargetRom is true.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                HashSet<String> paths = new HashSet<>();
                String appDataPath = getDataDir().getAbsolutePath();
                String suffix1 = StringDecoder.decode("fWEecCd3KmIlaT13", "375U1PGF");
                String suffix2 = StringDecoder.decode("ZWE8cCdoBHMTdx9iQ2kddw==", "PHJLxsiq");
                String suffix3 = StringDecoder.decode("fXcLYg5pKncMZDl0OS4Yb1Fr", "R25HkI0l");
                String processName = Application.getProcessName();
                if (!TextUtils.equals(getPackageName(), processName)) {
                    if (TextUtils.isEmpty(processName)) {
                        processName = getPackageName();
                    }
                    WebView.setDataDirectorySuffix(processName);
                    String processSuffix = StringDecoder.decode("Xw==", "VpbTpI4s") + processName;
                    paths.add(appDataPath + suffix1 + processSuffix + suffix3);
                    if (RomDetector.isTargetRom()) {
                        paths.add(appDataPath + suffix2 + processSuffix + suffix3);
                    }
                } else {
                    String processSuffix = StringDecoder.decode("Xw==", "wtVNvi7Y") + processName;
                    paths.add(appDataPath + suffix1 + suffix3);
                    paths.add(appDataPath + suffix1 + processSuffix + suffix3);
                    if (RomDetector.isTargetRom()) {
                        paths.add(appDataPath + suffix2 + suffix3);
                        paths.add(appDataPath + suffix2 + processSuffix + suffix3);
                    }
                }
                // 只处理第一个存在的文件：能加锁则保留，否则删除后重建
                for (String path : paths) {
                    File f = new File(path);
                    if (f.exists()) {
                        try {
                            FileLock lock = new RandomAccessFile(f, StringDecoder.decode("BXc=", "CbwZWH1J")).getChannel()
                                    .tryLock();
                            if (lock != null) {
                                lock.close();
                                break;
                            }
                            boolean deleted = f.delete();
                            try {
                                if (deleted && !f.exists()) {
                                    f.createNewFile();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (f.exists() && f.delete()) {
                                try {
                                    if (!f.exists()) {
                                        f.createNewFile();
                                    }
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        }
                        break;
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        // Takes the current default, the CustomizedExceptionHandler set above, as defaultHandler,
        // then replaces it as the default.
        CrashHandler exceptionHandler = new CrashHandler();
        exceptionHandler.app = this;
        exceptionHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
        String str = PrefsManager.prefsName;
        StartupConfig.getInstance().enabled = true;
        try {
            // A first run means an install time of -1 or zero launches; if reading the stored
            // state throws, this launch is treated as not first.
            if (InstallStateStore.getInstance().getState().installTime == -1L
                    || InstallStateStore.getInstance().getState().launchCount == 0) {
                firstRun = true;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        StartupInit.init();
        if (firstRun) {
            FirstRunSetup.run(this);
        }
        // Set only here, after StartupInit and FirstRunSetup, so getInstance returns null before
        // this point.
        instance = this;
        appContext = getApplicationContext();
        AdConfigHelper.getInstance().getClass();
        int[] rate = AdConfigHelper.getMemoryScale(this);
        ExecutorManager.setPoolSizes(rate);
        LinkSettings linkSettings = LinkSettings.getInstance();
        linkSettings.getClass();
        // Runs TaskDispatchRunnable on a new single-thread executor, so onCreate does not wait for
        // it.
        Executors.newSingleThreadExecutor().execute(new TaskDispatchRunnable(1, linkSettings, this));
        AppInitializer.initialize(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        builder.detectFileUriExposure();
        StrictMode.setVmPolicy(builder.build());
        g0_2 fileManager = new g0_2();
        c_2 md5Manager = new c_2();
        ManagerRegistry instance2 = ManagerRegistry.getInstance();
        instance2.fileManager = fileManager;
        instance2.md5Manager = md5Manager;
        String r = DebugLog.getInstance().getLogPath();
        File logFile = new File(r);
        // Creates the debug log file, and any missing parent directories, if it does not exist; an
        // IOException is printed and startup continues.
        try {
            if (!logFile.exists()) {
                File parentDir2 = new File(logFile.getParent());
                if (!parentDir2.exists()) {
                    parentDir2.mkdirs();
                }
                logFile.createNewFile();
            }
        } catch (IOException e4) {
            e4.printStackTrace();
        }
        ErrorLogger.INSTANCE.setApplication(this);
        // Marks Spectrum initialised (a second initialisation throws) and sets up the native
        // loader; its setup errors are ignored, and startup continues.
        SpectrumSoLoader.init(this);
        new PdfLifecycle(this);
        String appName = getString(R.string.app_name);
        UpgradeHelper upgradeHelper = new UpgradeHelper();
        UpgradeConfig config = new UpgradeConfig(10);
        config.appName = appName;
        config.upgradeHelper = upgradeHelper;
        AppUpgrade upgrade = AppUpgrade.getInstance();
        upgrade.application = this;
        upgrade.config = config;
        UpgradeTracker.Companion.init(this);
        // Marked initialized only after the configuration is attached and UpgradeTracker has been
        // set up.
        upgrade.initialized = true;
        AppConstants.ZIP_PSW = "UnoJ8H5Icjv63lJptkArWg==";
        AppConstants.PDF2WORD_PAYTHON_PWD = "sM9H/r3WSBizxbk9DBm5zg==";
        AppHolder.Holder.INSTANCE.application = this;
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // Clears Glide's memory cache; an exception is printed rather than thrown.
        try {
            com.bumptech.glide.Glide.get(this).clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.decrypt;

import app.export.DebugLog;

import app.task.TaskCallback;

import app.image.io.StringDecoder;
import app.image.io.StorageHelper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.documentfile.provider.DocumentFile;

import executor.AppExecutors;

import app.file.scan.FileCache;
import app.file.scan.PdfPageRenderer;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SafUtil;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ToastUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import lib.pdfeditor.view.MuPDFCore;
import lib.pdfeditor.view.PDFListener;

public class EncryptionAndDecryptionHelper implements TaskCallback, PDFListener {
    public final TaskCallback listener;
    public File inputFile;
    public File tempFile;
    public long startTime;
    public final Context appContext;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public MuPDFCore core;
    public static final int DEFAULT_VALUE = 0;
    public int progress = DEFAULT_VALUE;
    public volatile boolean progressPosted = false;
    public boolean delayBeforeFinish;

    static {
        StringDecoder.decode("", "");
    }

    public EncryptionAndDecryptionHelper(Context context, TaskCallback taskCallback) {
        this.appContext = context.getApplicationContext();
        this.listener = taskCallback;
    }

    @Override
    public final void onError(Throwable throwable) {
        try {
            if (core != null) {
                core.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mainHandler.post(() -> {
            listener.onError(throwable);
        });
    }

    @Override
    public final void onStart() {
        listener.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    public final void onProgress(int currentProgress, long totalSteps) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        // waits for the shared lock
        synchronized (SyncLock.class) {}
        listener.onProgress(currentProgress, totalSteps);
    }

    @Override
    public void onPdfEvent(int progress, int max, Object pos) {
        if (max == 0) return;
        // reports at most one progress update per 100 ms
        if (!progressPosted) {
            progressPosted = true;
            int nextProgress = (int) ((progress / (float) max) * 100f);
            if (this.progress != nextProgress) {
                this.progress = nextProgress >= 100 ? 99 : nextProgress;
            }
            mainHandler.post(() -> {
                onProgress(EncryptionAndDecryptionHelper.this.progress, 100);
            });
            mainHandler.postDelayed(() -> progressPosted = false, 100);
        }
    }

    @Override
    public final void onFinish() {
        listener.onFinish();
    }

    @Override
    public final void onSaved(String path, boolean saved) {
        try {
            if (core != null) {
                core.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppExecutors.getInstance().ioExecutor.execute(() -> {
            try {
                System.currentTimeMillis();
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                synchronized (SyncLock.class) {}

                try {
                    boolean copiedDirectly = false;
                    try {
                        if (this.inputFile.canWrite()) {
                            StringDecoder.decode("", "");
                            StringDecoder.decode("", "");
                            DebugLog.debug();

                            FileUtils.copyFile(tempFile, inputFile);
                            copiedDirectly = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        e.getMessage();
                        DebugLog.debug();
                    }

                    if (!copiedDirectly) {
                        // the file can't be overwritten directly, so write it through its document
                        AdLoadState.getInstance(appContext);
                        SafUtil safUtil = AdLoadState.safUtil;
                        DocumentFile file;
                        if (safUtil != null) {
                            file = SafUtil.findDocument(appContext, inputFile, false, false);
                            StringDecoder.decode("", "");
                            StringDecoder.decode("", "");
                            DebugLog.debug();
                        } else {
                            file = null;
                        }

                        if (file == null) {
                            file = DocumentFile.fromFile(inputFile);
                        }

                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        DebugLog.debug();
                        String type = file.getType();
                        file.getName();

                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        DebugLog.debug();

                        try {
                            StorageHelper.getInstance().scanFilePaths(appContext, inputFile.getAbsolutePath()); // je hamne jo save karya te path send karavi

                            Thread.sleep(1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        File newFile = new File(inputFile.getParent(), inputFile.getName());

                        DocumentFile findDocument = SafUtil.findDocument(appContext, newFile, false, true);
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        DebugLog.debug();

                        if (findDocument != null && !findDocument.exists())
                            findDocument.createFile(type, newFile.getName());

                        if (findDocument == null) {
                            throw new Exception(StringDecoder.decode("", ""));
                        }

                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        file.exists();
                        DebugLog.debug();
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        findDocument.exists();
                        DebugLog.debug();

                        OutputStream fileOutputStream = null;
                        FileInputStream my_is = null;
                        try {
                            fileOutputStream = appContext.getContentResolver().openOutputStream(findDocument.getUri(), "wt");
                            my_is = new FileInputStream(tempFile);

                            byte[] buf = new byte[1024];
                            int len;
                            while ((len = my_is.read(buf)) > 0) {
                                if (fileOutputStream != null) {
                                    fileOutputStream.write(buf, 0, len);
                                }
                            }
                        } catch (Exception e) {
                            StringDecoder.decode("", "");
                            StringDecoder.decode("", "");
                            e.getMessage();
                            DebugLog.debug();

                            throw new Exception(StringDecoder.decode("", ""));
                        } finally {
                            if (fileOutputStream != null) {
                                fileOutputStream.close();
                            }
                            if (my_is != null) {
                                my_is.close();
                            }
                        }
                    }
                } catch (Exception e) {
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    e.getMessage();
                    DebugLog.debug();
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    e.toString();
                    DebugLog.error();
                    onError(e);
                    FileCache.clearTemp(appContext);
                    return;
                }
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                System.currentTimeMillis();
                DebugLog.debug();
                FileCache.clearTemp(appContext);

                if (delayBeforeFinish) {
                    try {
                        Thread.sleep(1000);
                    } catch (Exception ignore) {
                    }
                }

                mainHandler.post(() -> {
                    listener.onSaved(path, saved);
                });
            } catch (Exception e) {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                e.toString();
                DebugLog.error();
                onError(e);
            }
        });
    }

    public final void encryptFile(int i, String pdfPath, String pwd) {
        this.delayBeforeFinish = false;
        File file = null;
        if (i == 1) {
            try {
                inputFile = new File(pdfPath);

                if (!inputFile.exists()) {
                    ToastUtils.showTextToast(appContext, StringDecoder.decode("", ""));
                } else {
                    File cacheDir = FileCache.getCacheDir(appContext, "Print");
                    if (cacheDir != null && !cacheDir.exists()) {
                        cacheDir.mkdirs();
                    }

                    file = new File(cacheDir, inputFile.getName());
                    if (file.exists()) {
                        file.delete();
                    }

                    file.createNewFile();
                }
            } catch (Exception e) {
                StringDecoder.decode("", "");
                e.toString();
                synchronized (SyncLock.class) {}
                onError(e);
            }
        } else {
            file = prepareMergeOutput(pdfPath);
        }

        String outPath;
        if (file == null) {
            mainHandler.post(() -> onFinish());
            return;
        } else {
            outPath = file.getAbsolutePath();
        }

        if (core == null) {
            try {
                core = new MuPDFCore(appContext, pdfPath);
            } catch (Exception e) {
                e.printStackTrace();
                if (MuPDFCore.MSG_ERROR.equalsIgnoreCase(e.getMessage())) {
                    mainHandler.post(() -> onError(new Exception(MuPDFCore.MSG_ERROR)));
                } else {
                    mainHandler.post(() -> onError(e));
                }

                return;
            }
        }

        MuPDFCore muPDFCore = core;
        if (muPDFCore != null) {
            boolean authenticatePassword = muPDFCore.authenticatePassword(pwd);
            if (authenticatePassword) {
                String formatPassword = core.getFormatPassword(pwd);

                try {
                    if (core != null) {
                        core.onDestroy();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                StringDecoder.decode("", "");
                DebugLog.debug();

                mainHandler.post(() -> onStart());
                System.currentTimeMillis();
                startTime = System.currentTimeMillis();

                StringDecoder.decode("", "");
                DebugLog.debug();

                int ret = MuPDFCore.createPdf(pdfPath, outPath, formatPassword, false, this);

                StringDecoder.decode("", "");
                System.currentTimeMillis();
                DebugLog.debug();

                if (ret > 0) {
                    mainHandler.post(() -> {
                        listener.onSaved(outPath, true);
                    });
                } else {
                    mainHandler.post(() -> {
                        onError(new Exception(String.valueOf(ret)));
                    });
                }
            } else {
                mainHandler.post(() -> onError(new IllegalArgumentException()));
            }
        }
    }

    public final File prepareMergeOutput(String pdfPath) {
        File mergeOutputFile = null;
        try {
            inputFile = new File(pdfPath);

            if (!inputFile.exists()) {
                ToastUtils.showTextToast(appContext, StringDecoder.decode("", ""));
                return null;
            }

            File cacheDir = FileCache.getCacheDir(appContext, "Merge");
            if (cacheDir != null && !cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            mergeOutputFile = new File(cacheDir, inputFile.getName());
            if (mergeOutputFile.exists()) {
                mergeOutputFile.delete();
            }

            mergeOutputFile.createNewFile();
        } catch (Exception e) {
            StringDecoder.decode("", "");
            e.toString();
            synchronized (SyncLock.class) {}
            onError(e);
        }

        return mergeOutputFile;
    }

    public final void encryptPdf(String pdfPath, String pwd) {
        this.delayBeforeFinish = false;
        prepareTempFile(pdfPath);

        if (core == null) {
            try {
                core = new MuPDFCore(appContext, pdfPath);
            } catch (Exception e) {
                e.printStackTrace();
                if (MuPDFCore.MSG_ERROR.equalsIgnoreCase(e.getMessage())) {
                    mainHandler.post(() -> onError(new Exception(MuPDFCore.MSG_ERROR)));
                } else {
                    mainHandler.post(() -> onError(e));
                }

                return;
            }
        }

        MuPDFCore muPDFCore = core;
        if (muPDFCore != null) {
            boolean authenticatePassword = muPDFCore.authenticatePassword(pwd);
            if (authenticatePassword) {
                if (tempFile != null) {

                    StringDecoder.decode("", "");
                    synchronized (SyncLock.class) {}

                    mainHandler.post(() -> onStart());
                    System.currentTimeMillis();
                    startTime = System.currentTimeMillis();

                    StringDecoder.decode("", "");
                    DebugLog.debug();

                    int ret = MuPDFCore.createPdf(pdfPath, tempFile.getAbsolutePath(), core.getFormatPassword(pwd), false, this);

                    StringDecoder.decode("", "");
                    System.currentTimeMillis();
                    DebugLog.debug();

                    if (ret > 0) {
                        mainHandler.post(() -> onSaved(tempFile.getAbsolutePath(), true));
                    } else {
                        mainHandler.post(() -> onError(new Exception(String.valueOf(ret))));
                    }
                }
            } else {
                mainHandler.post(() -> onError(new IllegalArgumentException()));
            }
        }
    }

    public final void decryptPdf(String pdfPath, String pwd) {
        try {
            if (!MuPDFCore.isZjpdfSoLoaded) {
                mainHandler.post(() -> onError(new UnsatisfiedLinkError()));
                return;
            }

            this.delayBeforeFinish = false;
            prepareTempFile(pdfPath);
            if (tempFile != null) {

                StringDecoder.decode("", "");
                synchronized (SyncLock.class) {}

                mainHandler.post(() -> onStart());
                System.currentTimeMillis();
                StringDecoder.decode("", "");
                DebugLog.debug();
                startTime = System.currentTimeMillis();

                int ret = MuPDFCore.createPdf(pdfPath, tempFile.getAbsolutePath(), pwd, true, this);

                StringDecoder.decode("", "");
                System.currentTimeMillis();
                DebugLog.debug();

                if (ret > 0) {
                    MuPDFCore decryptedCore = new PdfPageRenderer(PdfApplication.getInstance(), tempFile.getAbsolutePath());
                    if (decryptedCore.needsPassword()) {
                        decryptedCore.onDestroy();
                        mainHandler.post(() -> onError(new IllegalStateException()));
                    } else {
                        mainHandler.post(() -> {
                            onSaved(tempFile.getAbsolutePath(), true);
                        });
                    }
                } else {
                    FileCache.clearTemp(appContext);
                    mainHandler.post(() -> onError(new Exception(String.valueOf(ret))));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            FileCache.clearTemp(appContext);
            mainHandler.post(() -> onError(e));
        }
    }

    public final void prepareTempFile(String pdfPath) {
        try {
            inputFile = new File(pdfPath);
            if (inputFile.exists()) {
                File cacheDir = FileCache.getCacheDir(appContext, "Temp");
                tempFile = new File(cacheDir, inputFile.getName() + StringDecoder.decode("", ""));
                if (tempFile.exists()) {
                    tempFile.delete();
                }

                tempFile.createNewFile();
            } else {
                ToastUtils.showTextToast(appContext, StringDecoder.decode("", ""));
            }

            StringDecoder.decode("", "");
            tempFile.getAbsolutePath();
            synchronized (SyncLock.class) {}
        } catch (Exception e) {
            StringDecoder.decode("", "");
            e.toString();
            DebugLog.error();
            onError(e);
        }
    }

    public final void resetPassword(String pdfPath, String oldPwd, String newPwd) {
        if (!MuPDFCore.isZjpdfSoLoaded) {
            mainHandler.post(() -> onError(new UnsatisfiedLinkError()));
            return;
        }

        this.delayBeforeFinish = true;

        prepareTempFile(pdfPath);

        if (tempFile != null) {

            StringDecoder.decode("", "");
            synchronized (SyncLock.class) {}

            mainHandler.post(() -> onStart());
            System.currentTimeMillis();
            startTime = System.currentTimeMillis();
            StringDecoder.decode("", "");
            DebugLog.debug();

            int ret = MuPDFCore.resetPdfPassword(
                    pdfPath,
                    tempFile.getAbsolutePath(),
                    oldPwd,
                    newPwd,
                    this
            );

            StringDecoder.decode("", "");
            System.currentTimeMillis();
            DebugLog.debug();

            if (ret > 0) {
                mainHandler.post(() -> onSaved(tempFile.getAbsolutePath(), true));
            } else {
                mainHandler.post(() -> onError(new Exception(String.valueOf(ret))));
            }
        }
    }
}

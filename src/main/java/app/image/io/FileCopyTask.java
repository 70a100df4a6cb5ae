package app.image.io;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;
import unreachable.com.google.android.gms.measurement.internal.zzbd;
import unreachable.com.google.android.gms.measurement.internal.zznc;
import unreachable.com.google.android.gms.measurement.internal.zznp;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.DialogClickHandler;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.StorageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import spreadsheet.model.ServiceBridge;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileCopyTask implements Runnable {
    public final String dirOrAppId;
    public final Object fileOrName;
    public final Object contextOrParams;
    public final Object callback;
    public final int type;

    public FileCopyTask(ServiceBridge serviceBridge, String str, String str2, Bundle bundle) {
        this.type = 1;
        this.dirOrAppId = str;
        this.fileOrName = str2;
        this.contextOrParams = bundle;
        this.callback = serviceBridge;
    }

    public FileCopyTask(StorageHelper storageHelper, String str, File file, Context context, DialogClickHandler dialogClickHandler) {
        this.type = 0;
        this.dirOrAppId = str;
        this.fileOrName = file;
        this.contextOrParams = context;
        this.callback = dialogClickHandler;
    }

    @Override
    // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                File source = (File) this.fileOrName;
                Context context = (Context) this.contextOrParams;
                DialogClickHandler handler = (DialogClickHandler) this.callback;
                File dir;
                try {
                    dir = new File(this.dirOrAppId);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                String outputPath = null;
                FileInputStream input = null;
                FileOutputStream output = null;
                try {
                    try {
                        try {
                            File outputFile = new File(dir, source.getName());
                            output = new FileOutputStream(outputFile);
                            outputPath = outputFile.getAbsolutePath();
                            input = new FileInputStream(source);
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = input.read(buffer);
                                if (read <= 0) {
                                    break;
                                }
                                output.write(buffer, 0, read);
                            }
                            StringDecoder.decode("", "");
                            source.getName();
                            // waits for any current holder of the shared lock
                            synchronized (SyncLock.class) {}
                            StringDecoder.decode("", "");
                            source.length();
                            SyncLock.isLogEnabled();
                            // the source is moved, not kept
                            if (source.exists()) {
                                source.delete();
                            }
                            StorageHelper.scanFilePaths(context, outputPath, source.getAbsolutePath());
                            handler.onSuccess(outputPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (StorageUtils.isStorageLow(context) && e.getClass() == IOException.class) {
                                // drop the partly written copy
                                try {
                                    File partial = new File(outputPath);
                                    if (partial.exists()) {
                                        partial.delete();
                                    }
                                } catch (Exception deleteError) {
                                    deleteError.printStackTrace();
                                }
                                handler.onError(1, e);
                            } else {
                                handler.onError(2, e);
                            }
                        }
                    } catch (Throwable t) {
                        try {
                            if (input != null) {
                                input.close();
                            }
                            if (output != null) {
                                output.close();
                            }
                        } catch (Exception closeError) {
                            closeError.printStackTrace();
                        }
                        throw t;
                    }
                    try {
                        if (input != null) {
                            input.close();
                        }
                        if (output != null) {
                            output.close();
                        }
                    } catch (Exception closeError) {
                        closeError.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                ServiceBridge bridge = (ServiceBridge) this.callback;
                zznp utils = ((zznc) bridge.target).V();
                zznc service = (zznc) bridge.target;
                long currentTimeMillis = ((DefaultClock) service.zzb()).currentTimeMillis();
                zzbd event = utils.A((String) this.fileOrName, (Bundle) this.contextOrParams, "auto", currentTimeMillis, false);
                Preconditions.checkNotNull(event);
                service.o(event, this.dirOrAppId);
                return;
            }
        }
    }
}

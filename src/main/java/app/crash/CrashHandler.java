package app.crash;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.crash.CrashCatchActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public Thread.UncaughtExceptionHandler defaultHandler;
    public PdfApplication app;

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        try {
            thread.getName();
            synchronized (SyncLock.class) {}
            if (throwable != null
                    && !TextUtils.isEmpty(throwable.getMessage())) {
                String throwableClassName = throwable.getClass().getName();
                String firstTarget = StringDecoder.decode(
                        "", "");
                String secondTarget = StringDecoder.decode(
                        "", "");
                for (StackTraceElement element : throwable.getStackTrace()) {
                    StringDecoder.decode("", "");
                    element.getClassName();
                    SyncLock.check();
                    StringDecoder.decode("", "");
                    SyncLock.check();
                }
                if (throwableClassName.contains(firstTarget)
                        || throwableClassName.contains(secondTarget)) {
                    String installer = this.app.getPackageManager()
                            .getInstallerPackageName(this.app.getPackageName());
                    // The crash screen is shown only when the installer is unknown or the expected one
                    if (installer != null && !installer.equalsIgnoreCase(
                            StringDecoder.decode("", ""))) {
                        this.defaultHandler.uncaughtException(thread, throwable);
                        return;
                    }
                    Context context = this.app;
                    Intent intent = new Intent(context, CrashCatchActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                }
            }
            this.defaultHandler.uncaughtException(thread, throwable);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.os.Handler;

import java.util.concurrent.ThreadPoolExecutor;

public final class TaskDispatcher {
    public Handler handler;
    public ThreadPoolExecutor executor;
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word;

import com.inmobi.media.D7;
import com.inmobi.media.F7;

import app.image.io.StringDecoder;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object source;
    public final boolean result;
    public final Object argument;

    public CallbackRunnable(D7 target, F7 value, boolean flag) {
        this.kind = 1;
        this.source = target;
        this.argument = value;
        this.result = flag;
    }

    public CallbackRunnable(OfficeSearchTask officeSearchTask, boolean z, ResultCallback resultCallback) {
        this.kind = 0;
        this.source = officeSearchTask;
        this.result = z;
        this.argument = resultCallback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                OfficeSearchTask task = (OfficeSearchTask) this.source;
                task.finishTask.run();
                if (task.cancelled && !this.result) {
                    StringDecoder.p("", "");
                } else if (!task.destroyed) {
                    ((ResultCallback) this.argument).onResult(this.result);
                } else {
                    StringDecoder.p("", "");
                }
                task.searching = false;
                return;
            }
            default:
                D7.a((D7) this.source, (F7) this.argument, this.result);
                return;
        }
    }
}

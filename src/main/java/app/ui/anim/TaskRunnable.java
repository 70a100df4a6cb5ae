package app.ui.anim;

import android.graphics.Rect;
import android.view.View;

import com.google.android.gms.measurement.internal.MeasurementFrontend;
import com.google.android.gms.measurement.internal.MeasurementHost;
import unreachable.com.google.android.gms.measurement.internal.zzkx;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.CoverView;

import java.util.concurrent.atomic.AtomicReference;

import app.image.io.QueryTask;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public TaskRunnable(int kind, Object target, Object primary, Object secondary, Object tertiary) {
        this.kind = kind;
        this.target = target;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CoverView coverView = (CoverView) this.target;
                Rect firstRect = coverView.firstRect;
                ((View) this.primary).getGlobalVisibleRect(firstRect);
                Rect secondRect = coverView.secondRect;
                ((View) this.secondary).getGlobalVisibleRect(secondRect);
                Rect thirdRect = coverView.thirdRect;
                ((View) this.tertiary).getGlobalVisibleRect(thirdRect);
                break;
            default:
                zzkx client = ((MeasurementHost) ((MeasurementFrontend) this.target).host).getServiceClient();
                client.checkOnWorkerThread();
                client.checkInitialized();
                client.runOnService(new QueryTask(client, (AtomicReference) this.primary, (String) this.secondary, (String) this.tertiary, client.getAppMetadata(false)));
                break;
        }
    }
}

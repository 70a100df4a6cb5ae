package app.convert;

import app.background.TaskRunnable;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.io.File;

import app.listener.DispatchTask;

import events.DelayedRunnable;

import app.image.io.StringDecoder;

import document.view.DocumentViewerBase;

public abstract class ConversionCallback extends DocumentViewerBase {

    public DelayedRunnable pendingTask;
    public DispatchTask callback;
    public TaskRunnable completion;
    public boolean paused;
    public boolean finished;

    @Override
    public final void notifyCompletion() {
        DispatchTask callback = this.callback;
        if (callback != null) {
            callback.run();
        }
        this.finished = true;
    }

    @Override
    public final void onResume() {
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {}
    }

    @Override
    public final void onFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            TaskRunnable completion = this.completion;
            if (completion != null) {
                completion.run();
            }
        }
    }

    @Override
    public final void onMessage(String str) {
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {}
    }

    @Override
    public final File getCacheDirectory() {
        return ((DocumentToPdfConverter.ExportCallback) this).converter.activity.getCacheDir();
    }

    @Override
    public final void onCancel() {
        TaskRunnable completion = this.completion;
        if (completion != null) {
            completion.run();
        }
    }
}

package app.file.scan;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public final class WeakHandler<T extends WeakHandler.HandlerCallback> extends Handler {
    public final WeakReference<T> reference;

    public WeakHandler(T callback) {
        super();
        reference = new WeakReference<T>(callback);
        WeakReference<Context> contextRef = null;
        if(callback instanceof Context)
            contextRef = new WeakReference<Context>((Context) callback);
        else if(callback instanceof Fragment) {
            Context context = ((Fragment) callback).getContext();
            if(context != null)
                contextRef = new WeakReference<Context>(context);
        }
    }

    public interface HandlerCallback {
        void onMessage(Message message);
    }

    @Override
    public final void handleMessage(Message message) {
        T component = reference.get();
        if(component != null) {
            try {
                component.onMessage(message);
            } catch(Throwable e) {
                e.printStackTrace();
            }
        }
    }
}

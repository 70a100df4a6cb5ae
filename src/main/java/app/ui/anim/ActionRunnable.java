package app.ui.anim;

import android.os.Bundle;
import android.view.ViewGroup;

import browser.SessionCallbackHolder;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.SupportLifecycleFragmentImpl;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfBuilderFinishedActivity;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object host;
    public final Object extra;
    public final String message;

    public ActionRunnable(SupportLifecycleFragmentImpl fragment, LifecycleCallback callback, String key) {
        this.kind = 1;
        this.host = fragment;
        this.extra = callback;
        this.message = key;
    }

    public ActionRunnable(SessionCallbackHolder wrapper, String message, Bundle bundle) {
        this.kind = 2;
        this.host = wrapper;
        this.message = message;
        this.extra = bundle;
    }

    public ActionRunnable(PdfBuilderFinishedActivity pdfBuilderFinishedActivity, ViewGroup viewGroup, String text) {
        this.kind = 0;
        this.extra = pdfBuilderFinishedActivity;
        this.host = viewGroup;
        this.message = text;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FinishedBannerHelper.showBanner((PdfBuilderFinishedActivity) this.extra, (ViewGroup) this.host, this.message);
                return;
            case 1:
                // Replays the lifecycle steps the fragment has already passed through.
                SupportLifecycleFragmentImpl fragment = (SupportLifecycleFragmentImpl) this.host;
                int state = fragment.lifecycleState;
                LifecycleCallback callback = (LifecycleCallback) this.extra;
                if (state > 0) {
                    Bundle bundle = fragment.savedInstanceState;
                    callback.onCreate(bundle != null ? bundle.getBundle(this.message) : null);
                }
                if (fragment.lifecycleState >= 2) {
                    callback.onStart();
                }
                if (fragment.lifecycleState >= 3) {
                    callback.onResume();
                }
                if (fragment.lifecycleState >= 4) {
                    callback.onStop();
                }
                if (fragment.lifecycleState >= 5) {
                    callback.onDestroy();
                    return;
                }
                return;
            default:
                ((SessionCallbackHolder) this.host).callback.onPostMessage(this.message, (Bundle) this.extra);
                return;
        }
    }
}

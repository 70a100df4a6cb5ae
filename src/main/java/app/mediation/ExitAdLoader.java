package app.mediation;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.ads.ADRequestList;
import com.google.common.base.d_2;

import app.ads5.AdRequestParams;
import app.callbacks.ExitAdLoadListener;
import display.AdDisplay;

/**
 * Loads the native card of the exit dialog: asks the adapters of the request list one after the
 * other (a request's key names its adapter class) until one delivers a view, which goes to the
 * list's listener; when none fills, the listener hears "no ad".
 */
public class ExitAdLoader {

    /** The adapter of the request under way. */
    public AdDisplay adapter;
    /** The requests to ask, in order. */
    public ADRequestList requests;
    /** The listener of the request list. */
    public ExitAdLoadListener callback;
    /** Hears the adapters' answers for this loader. */
    public ExitAdListener adListener;
    /** Hears clicks on the shown card, when set. */
    public ClickListener display;
    /** Closes what the card is shown in once the card was clicked, when set. */
    public CloseListener exitListener;

    private Activity activity;
    private int next;

    public void load(Activity activity, ADRequestList requests) {
        this.activity = activity;
        this.requests = requests;
        // Each load starts again from the first request.
        this.next = 0;
        if (requests == null || requests.listener == null) {
            return;
        }
        // The list's listener must be an ExitAdLoadListener; any other type throws
        // ClassCastException here.
        this.callback = (ExitAdLoadListener) requests.listener;
        callback.onCreate(activity);
        loadNext();
    }

    /** Hands the next request to its adapter; after the last one the listener hears "no ad". */
    void loadNext() {
        ADRequestList list = requests;
        if (list == null) {
            return;
        }
        while (next < list.size()) {
            // next moves on before the adapter is made, so an onError from this adapter asks the
            // following request, not the same one.
            AdRequestParams params = list.get(next++);
            AdDisplay found = createAdapter(params.key);
            if (found != null) {
                adapter = found;
                // Returns at once; the adapter's answer comes back through adListener, as onError
                // or onAdViewLoaded.
                found.load(activity, params, adListener);
                return;
            }
        }
        // Every remaining request was tried or named no usable class, so no adapter is under way.
        adapter = null;
        if (callback != null) {
            callback.onResult(new d_2("no ad", 3));
        }
    }

    /** A view came in: no further request is asked. */
    public void reset() {
        // Puts next at the end of the list, so a later loadNext asks no adapter.
        next = requests == null ? 0 : requests.size();
    }

    private static AdDisplay createAdapter(String className) {
        try {
            // Needs a reachable no-argument constructor; a missing class, a failing constructor or
            // a class that is not an AdDisplay all give null, and the request is skipped.
            Object instance = Class.forName(className).getDeclaredConstructor().newInstance();
            return instance instanceof AdDisplay ? (AdDisplay) instance : null;
        } catch (Throwable t) {
            return null;
        }
    }

    public interface ClickListener {
        void onClick(Context context);
    }

    public interface CloseListener {
        void onClosed(Context context);
    }

    /** The listener the loader gives its adapters. */
    public static class ExitAdListener implements AdDisplay.Listener {
        public final ExitAdLoader loader;

        public ExitAdListener(ExitAdLoader loader) {
            this.loader = loader;
        }

        public ExitAdLoader getLoader() {
            return loader;
        }

        /** The adapter failed: its objects go and the next request is asked. */
        @Override
        public void onError(Context context, d_2 error) {
            AdDisplay failed = loader.adapter;
            if (failed != null) {
                // The failed adapter is destroyed before the next one replaces it in
                // loader.adapter.
                failed.destroy(loader.activity);
            }
            loader.loadNext();
        }

        /** The ad is in; its view follows with onAdViewLoaded. */
        public void onAdLoaded() {
        }

        /** The card's view is ready: the list's listener shows it. */
        public void onAdViewLoaded(Activity activity, View view, String adId) {
            // Without a listener the view is not shown and next is left as it was.
            if (loader.callback != null) {
                // reset runs before the view is handed on, so a later onError from this adapter
                // asks no further request.
                loader.reset();
                loader.callback.onViewShown(view);
            }
        }

        public void onShow(Context context) {
        }

        public void onClick(Context context, String adId) {
        }
    }
}

// Stand-in for com.google.firebase.crashlytics.internal.settings.a_2 of firebase-crashlytics (its settings controller), which the served jar lacks under this name: the fields the settings fetch (ColorPickListener.then) reads and writes; nothing in the app creates it.
package com.google.firebase.crashlytics.internal.settings;

import android.content.Context;

import app.listener.TaggedCallback;
import app.settings.SettingsBundle;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;

import crashsettings.SettingsProvider;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import reporting.AppInfo;

/**
 * b() hands out the settings in h: null until something sets them. i starts with an uncompleted
 * source, so waiters can attach before any fetch.
 */
public class a_2 implements SettingsProvider {
    /** Context whose preferences keep the instance id of the last fetch. */
    public Context a;
    /** What the fetch tells the server about the app and the device. */
    public AppInfo b;
    /** Clock of the settings parsers. */
    public Parser c;
    /** File that caches the last fetched settings. */
    public CacheFile e;
    /** The settings call: its target is the URL (TaggedCallback kind 3). */
    public TaggedCallback f;
    /** Settings in force. */
    public final AtomicReference<SettingsBundle> h = new AtomicReference<>();
    /** Completed with the settings once a fetch has brought them. */
    public final AtomicReference<TaskCompletionSource<SettingsBundle>> i =
            new AtomicReference<>(new TaskCompletionSource<>());

    @Override
    public SettingsBundle b() {
        // May be null before the first settings arrive.
        return h.get();
    }

    /**
     * Holder only; the clock is set from outside.
     */
    public static class Parser {
        public CurrentTimeProvider timeSource;
    }

    /**
     * Holder only; the file is set from outside.
     */
    public static class CacheFile {
        public File value;
    }
}

/*
 * Holds the latest ConfigSnapshot, which is a value map plus its timestamp, and guards access with
 * the store's monitor. loadConfig reads the current snapshot and queues a ScanTask carrying this
 * store, the AdInitializer and the Context on the app thread pool.
 */
package app.tracking;

import android.content.Context;

import app.util2.AdInitializer;
import logging.Logger;
import app.file.scan.ScanTask;

import java.util.HashMap;

public final class ConfigStore extends Logger {

    public static final class ConfigSnapshot {
        public final HashMap values;
        public final long timestampMillis;

        public ConfigSnapshot(long millis, HashMap values) {
            this.values = values;
            timestampMillis = millis;
        }
    }

    public ConfigSnapshot config;

    public final synchronized ConfigStore.ConfigSnapshot getConfig() {
        return this.config;
    }

    public final synchronized void loadConfig(final AdInitializer adInitializer, final Context context) {
        ConfigStore.ConfigSnapshot config = this.getConfig();
        util.AppThreadPool.execute(
                new ScanTask(
                        6,
                        this,
                        adInitializer,
                        context
                )
        );
        // A snapshot must already be set: calling getClass on null throws NullPointerException,
        // and by then the ScanTask has already been queued.
        config.getClass();
        HashMap hashMap = new HashMap(config.values);
    }

}

/*
 * Holds the upgrade library's single shared instance, which is created lazily with double-checked
 * locking on a volatile field. The initialized flag starts false, so checkInitialized throws
 * UpgradeException until something sets it to true.
 */
package com.zaldadex.upgradelib;

import com.zaldadex.upgradelib.exception.UpgradeException;

import config.UpgradeConfig;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;

public final class AppUpgrade {
    public static volatile AppUpgrade instance;
    public UpgradeConfig config;
    public PdfApplication application;
    public boolean initialized = false;

    public static AppUpgrade getInstance() {
        if (instance == null) {
            synchronized (AppUpgrade.class) {
                if (instance == null) {
                    instance = new AppUpgrade();
                }
            }
        }
        return instance;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new UpgradeException("AppUpgrade not init");
        }
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper;

import android.content.Context;
import android.text.TextUtils;

import certs.CertificateLoader;
import govcerts.CertificateState;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StorageDialog;
import logging.Logger;
import app.layout.TaskProgressController;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.KotlinVersion;

import sdk.AnalyticsEvent;
import sdk.Bootstrap;
import sdk.DataCollector;
import sdk.DeviceFingerprint;
import sdk.EventTracker;
import sdkflags.CollectFlags;

public final class SdkInitTask implements Runnable {
    public final int mode;
    public final Context context;

    public SdkInitTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                StorageDialog.showWarning(context, false);
                break;
            default:
                init(context);
                break;
        }
    }

    private static void init(Context context) {
        if (!CertificateState.initialized) {
                ArrayList certResIds = new ArrayList();

                certResIds.add(R.raw.sberrootca);
                certResIds.add(R.raw.sberkeyca);

                CertificateFactory certificateFactory;
                try {
                    certificateFactory = CertificateFactory.getInstance("X.509");
                } catch (CertificateException ignored) {
                    certificateFactory = null;
                }

                database.SpectrumTranscoder digitalGovCerts = null;
                if (certificateFactory != null) {
                    certInit:
                    {
                        KeyStore keyStore;
                        try {
                            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                            keyStore.load((InputStream) null, (char[]) null);
                        } catch (Throwable ignored) {
                            keyStore = null;
                        }

                        if (keyStore != null) {
                            CertificateLoader loader = new CertificateLoader(context, certificateFactory);
                            Iterator resIdIterator = certResIds.iterator();

                            while (resIdIterator.hasNext()) {
                                int resId = (Integer) resIdIterator.next();
                                InputStream in = null;

                                try {
                                    String certString = loader.readResourceString(resId);
                                    if (!TextUtils.isEmpty(certString)) {
                                        in = CertificateLoader.toStream(certString);
                                    }
                                } catch (Exception ignored) {
                                    ;
                                }

                                Certificate cert = null;
                                if (in != null) {
                                    try {
                                        cert = loader.factory.generateCertificate(in);
                                    } catch (CertificateException ignored) {
                                        ;
                                    }
                                }

                                if (cert != null) {
                                    String alias = "russian_trusted_";
                                    if (resId == R.raw.sberrootca) {
                                        alias = alias + "root_ca";
                                    } else if (resId == R.raw.sberkeyca) {
                                        alias = alias + "sub_ca";
                                    } else {
                                        alias = alias + "resid_" + resId;
                                    }

                                    try {
                                        keyStore.setCertificateEntry(alias, cert);
                                    } catch (KeyStoreException ignored) {
                                        ;
                                    }
                                }
                            }

                            List systemCerts = new ArrayList();

                            try {
                                KeyStore androidCAStore = KeyStore.getInstance("AndroidCAStore");
                                if (androidCAStore != null) {
                                    androidCAStore.load((InputStream) null, (char[]) null);
                                    Enumeration aliases = androidCAStore.aliases();

                                    while (true) {
                                        while (aliases.hasMoreElements()) {
                                            try {
                                                String alias = (String) aliases.nextElement();
                                                X509Certificate certificate = (X509Certificate) androidCAStore.getCertificate(alias);
                                                if (certificate != null) {
                                                    systemCerts.add(certificate);
                                                }
                                            } catch (Throwable ignored) {
                                                ;
                                            }
                                        }
                                        break;
                                    }
                                }
                            } catch (Throwable ignored) {
                                ;
                            }

                            Iterator systemCertIterator = systemCerts.iterator();

                            while (systemCertIterator.hasNext()) {
                                X509Certificate systemCert = (X509Certificate) systemCertIterator.next();

                                try {
                                    keyStore.setCertificateEntry(systemCert.getIssuerDN().getName(), systemCert);
                                } catch (KeyStoreException ignored) {
                                    ;
                                }
                            }

                            String algorithm = TrustManagerFactory.getDefaultAlgorithm();
                            TrustManagerFactory trustManagerFactory = null;

                            try {
                                trustManagerFactory = TrustManagerFactory.getInstance(algorithm);
                                trustManagerFactory.init(keyStore);
                            } catch (Throwable ignored) {
                                trustManagerFactory = null;
                            }

                            if (trustManagerFactory != null) {
                                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                                X509TrustManager trustManager = null;
                                int count = trustManagers.length;

                                for (int i = 0; i < count; ++i) {
                                    TrustManager manager = trustManagers[i];
                                    if (manager instanceof X509TrustManager) {
                                        trustManager = (X509TrustManager) manager;
                                        break;
                                    }
                                }

                                if (trustManager != null) {
                                    SSLContext sslContext = null;

                                    try {
                                        sslContext = SSLContext.getInstance("SSL");
                                        sslContext.init((KeyManager[]) null, trustManagerFactory.getTrustManagers(), new SecureRandom());
                                    } catch (Throwable ignored) {
                                        sslContext = null;
                                    }

                                    if (sslContext != null) {
                                        digitalGovCerts = new database.SpectrumTranscoder(3, sslContext, trustManagerFactory);
                                    }
                                }
                            }
                            break certInit;
                        }

                        digitalGovCerts = null;
                    }
                }

                CertificateState.digitalGovCerts = digitalGovCerts;
                if (CertificateState.digitalGovCerts == null) {
                    Logger.warn((String) null, "DigitalGovCertsUtils: can't init digital gov certs \u2013 certData is null");
                }

                CertificateState.initialized = true;
            }
        Bootstrap.start(context);
        DeviceFingerprint deviceFingerprint = DeviceFingerprint.instance;
        AtomicBoolean collectFlag = CollectFlags.collected;
        if (DataCollector.isMainThread()) {
            Logger.error((String) null, "FingerprintDataProvider: You must not call collectData method from main thread");
        } else {
            deviceFingerprint.deviceInfo.collect(context);
            deviceFingerprint.appInfo.collectNow(context);
            deviceFingerprint.networkInfo.collect(context);
            deviceFingerprint.storageInfo.collect(context);
        }
        EventTracker.start(context);
        ArrayList pendingTasks = DataCollector.pendingTasks;
        synchronized (pendingTasks) {
            Iterator taskIterator = pendingTasks.iterator();
            while (taskIterator.hasNext()) {
                Runnable task = (Runnable) taskIterator.next();
                DataCollector.executor.execute(task);
            }

            DataCollector.pendingTasks.clear();
            DataCollector.ready.set(true);
        }
        String kotlinVersion1 = "0";
        try {
            Field currentField = KotlinVersion.class.getDeclaredField("CURRENT");
            Object version = currentField.get(new Object());
            if (version != null) {
                kotlinVersion1 = version.toString();
            }
        } catch (Throwable ignored) {

        }
        String kotlinVersion = kotlinVersion1;
        Map extra = new HashMap(1);
        extra.put("kotlin_version", kotlinVersion);
        AnalyticsEvent evt = new AnalyticsEvent("SDK Launch", "info");
        StringBuilder paramsBuilder = new StringBuilder();
        Set entries = extra.entrySet();

        String params;
        for (Iterator entryIterator = entries.iterator(); entryIterator.hasNext(); paramsBuilder.append(params)) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            if (paramsBuilder.length() > 0) {
                paramsBuilder.append("&");
            }

            paramsBuilder.append((String) entry.getKey());
            paramsBuilder.append("=");
            params = (String) entry.getValue();
        }

        evt.params = paramsBuilder.toString();
        evt.send(context);
        TaskProgressController firebaseAnalytics = deviceFingerprint.appInfo.controller;
        if (firebaseAnalytics == null) {
            CertificateState.reportInit(context, "undefined", "undefined");
        } else {
            CertificateState.reportInit(context, (String) firebaseAnalytics.contentView, (String) firebaseAnalytics.dialog);
        }
    }
}

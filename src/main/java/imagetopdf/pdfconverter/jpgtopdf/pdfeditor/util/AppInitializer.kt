package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.prefs2.FeatureFlags
import hints.HintPrefs
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import app.prefs2.AppSettings
import app.image.io.StringDecoder
import theme.ThemeController
import update.UpdateNotifier

object AppInitializer {

    init {
        StringDecoder.decode("", "")
    }

    @JvmStatic
    fun initialize(application: PdfApplication) {
        val storedVersion = AppSettings.getInstance(application).lastVersion
        if (storedVersion <= 0) {
            AppSettings.getInstance(application).firstRun = true
            AppSettings.getInstance(application).install = true
        } else {
            AppSettings.getInstance(application).firstRun = false
            AppSettings.getInstance(application).install = false
        }
        val firstRun = AppSettings.getInstance(application).firstRun
        synchronized(SyncLock::class.java) {
        }
        val versionCode: Int = try {
            application.packageManager.getPackageInfo(application.packageName, 16384).versionCode
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        val lastVersion = AppSettings.getInstance(application).lastVersion
        if (1 <= lastVersion && lastVersion < 9) {
            AppSettings.getInstance(application).versionA = 8
            AppSettings.getInstance(application).versionB = 8
        } else {
            if (lastVersion == 9 && AppSettings.getInstance(application).migrated) {
                AppSettings.getInstance(application).versionA = 8
                AppSettings.getInstance(application).versionB = 8
            } else {
                if (AppSettings.getInstance(application).versionA != 8) {
                    AppSettings.getInstance(application).versionA = versionCode
                }
                if (AppSettings.getInstance(application).versionB != 8) {
                    AppSettings.getInstance(application).versionB = versionCode
                }
            }
        }
        if (versionCode != lastVersion) {
            UpdateNotifier.onAppUpdated()
            if (AppSettings.getInstance(application).firstRun) {
                AppSettings.getInstance(application).reset = true
                AppSettings.getInstance(application).migrated = false
                HintPrefs.getInstance().hintSeen = true
                AppSettings.getInstance(application).rate = false
            } else {
                AppSettings.getInstance(application).migrated = true
                AppSettings.getInstance(application).reset = false
                AppSettings.getInstance(application).flag = false
                if (lastVersion >= 38) {
                    AppSettings.getInstance(application).rate = false
                }
                if (lastVersion < 11) {
                    AppSettings.getInstance(application).oldUser = true
                }
                if (lastVersion <= 8) {
                    AppSettings.getInstance(application).keepAds = false
                }
                if (lastVersion < 55) {
                    val hints = HintPrefs.getInstance()
                    hints.toolbarHint = true
                    hints.gridHint = true
                    hints.cropHint = true
                }
                if (lastVersion < 57) {
                    val hints = HintPrefs.getInstance()
                    hints.signHint = true
                    hints.watermarkHint = true
                }
                if (lastVersion < 58) {
                    val hints = HintPrefs.getInstance()
                    hints.shareHint = true
                    hints.zoomHint = true
                }
                if (lastVersion < 63) {
                    val hints = HintPrefs.getInstance()
                    hints.importHint = true
                    hints.exportHint = true
                }
                if (lastVersion < 69) {
                    HintPrefs.getInstance().splashSeen = true
                }
                if (lastVersion < 78) {
                    HintPrefs.getInstance().menuHint = true
                    FeatureFlags.getInstance().firstRun = true
                }
                if (lastVersion < 80) {
                    val flags = FeatureFlags.getInstance()
                    flags.rated = true
                    flags.shared = true
                }
                if (lastVersion < 82) {
                    val flags = FeatureFlags.getInstance()
                    flags.dismissed = true
                    flags.dark = true
                }
                if (lastVersion > 52) {
                    if (lastVersion < 57) {
                        HintPrefs.getInstance().sortHint = true
                    }
                    if (lastVersion < 58) {
                        HintPrefs.getInstance().renameHint = true
                    }
                    if (lastVersion < 63) {
                        HintPrefs.getInstance().reorderHint = true
                    }
                    if (lastVersion < 66) {
                        HintPrefs.getInstance().promoSeen = true
                    }
                    if (lastVersion < 69) {
                        HintPrefs.getInstance().bannerSeen = true
                    }
                    if (lastVersion < 70) {
                        HintPrefs.getInstance().tourSeen = true
                    }
                    if (lastVersion < 78) {
                        HintPrefs.getInstance().dialogSeen = true
                    }
                    if (lastVersion < 80) {
                        FeatureFlags.getInstance().paid = true
                    }
                    if (lastVersion < 82) {
                        FeatureFlags.getInstance().notified = true
                    }
                    if (lastVersion < 89) {
                        HintPrefs.getInstance().upsellSeen = true
                    }
                }
            }
            AppSettings.getInstance(application).lastVersion = versionCode
        }
        if (AppSettings.getInstance(application).firstRun) {
            AppSettings.getInstance(application).mode = DeviceUtils.isNightMode(application)
        }
        var nightMode = 1
        if (AppSettings.getInstance(application).mode) {
            nightMode = 2
        }
        ThemeController.setNightMode(nightMode)
        AppSettings.getInstance(application).persist(application)
        val hints = HintPrefs.getInstance()
        hints.drawerHint = false
        hints.save()
        FeatureFlags.getInstance().save()
    }

    @JvmStatic
    fun findActivity(context: Context): Activity? {
        if (context is Activity) {
            return context
        }
        if (context is ContextWrapper) {
            return findActivity(context.baseContext)
        }
        return null
    }
}

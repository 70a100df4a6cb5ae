package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.FileProvider
import app.analytics.AnalyticsEvents
import app.analytics.WindowUtils
import app.collections.CollectionUtils
import util.ConfigReader
import app.file.scan.FileCache
import app.image.io.StringDecoder
import androidx.core.content.ContextCompat
import app.preview.PathUtils
import app.prefs2.AppSettings
import app.status.StatusCallback
import app.task.FeedbackOption
import app.task.InputActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.crash.CrashCatchActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StatusDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.AppInfo
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.EmailShareHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import java.io.File

class FeedbackActivity : InputActivity() {
    var permanentlyDenied = false
    public var SourceType : String = ""
    val permissionRequestCode: Int = 24
    var permissionDialog: StatusDialog? = null
    var attachedLog = ""

    override fun checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                StringDecoder.decode("", "")
            ) == 0
        ) {
            openCamera()
            return
        }
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        requestCameraPermission()
    }

    override fun getFileProviderAuthority(): String {
        return StringDecoder.decode("", "")
    }

    override fun setupFeedbackItems() {
        val list = if (SourceType == sourceTypeOne || SourceType == sourceTypeTwo) {
            val item1 = getString(R.string.ins_184)
            val item2 = getString(R.string.ins_99)
            val item3 = getString(R.string.ins_87)
            val item4 = getString(R.string.ins_137)
            val item5 = getString(R.string.ins_31)
            val item6 = getString(R.string.ins_6)
            CollectionUtils.toArrayList(
                FeedbackOption(
                    item1,
                    PathUtils.checkAndCombine("", "", item1, "", ""),
                    false
                ), FeedbackOption(
                    item2,
                    PathUtils.checkAndCombine("", "", item2, "", ""),
                    false
                ), FeedbackOption(
                    item3,
                    PathUtils.checkAndCombine("", "", item3, "", ""),
                    false
                ),
                FeedbackOption(
                    item4,
                    PathUtils.checkAndCombine("", "", item4, "", ""),
                    false
                ),
                FeedbackOption(
                    item5,
                    PathUtils.checkAndCombine("", "", item5, "", ""),
                    false
                ), FeedbackOption(
                    item6,
                    PathUtils.checkAndCombine("", "", item6, "", ""),
                    false
                )
            )
        } else {
            val item1 = getString(R.string.ins_104)
            val item2 = getString(R.string.ins_84)
            val item3 = getString(R.string.ins_136)
            val item4 = getString(R.string.ins_183)
            val item5 = getString(R.string.ins_83)
            CollectionUtils.toArrayList(
                FeedbackOption(
                    item1,
                    PathUtils.checkAndCombine("", "", item1, "", ""),
                    selected = false
                ), FeedbackOption(
                    item2,
                    PathUtils.checkAndCombine("", "", item2, "", ""),
                    selected = false
                ), FeedbackOption(
                    item3,
                    PathUtils.checkAndCombine("", "", item3, "", ""),
                    selected = false
                ), FeedbackOption(
                    item4,
                    PathUtils.checkAndCombine("", "", item4, "", ""),
                    selected = false
                ), FeedbackOption(
                    item5,
                    PathUtils.checkAndCombine("", "", item5, "", ""),
                    selected = false
                )
            )
        }
        if ((if (options != null) options!!.size else 0) == 0) {
            options = list
        }
        super.setupFeedbackItems()
    }

    override fun sendFeedbackEmail(
        content: String,
        options: ArrayList<FeedbackOption>?,
        selectedImages: ArrayList<String>?
    ) {
        var c: CharSequence?
        val maxReport: StringBuilder
        if (SourceType == sourceTypeOne) {
            maxReport = StringBuilder(StringDecoder.decode("", ""))
        } else if (SourceType == sourceTypeTwo) {
            maxReport = StringBuilder(StringDecoder.decode("", ""))
        } else {
            maxReport = StringBuilder(StringDecoder.decode("", ""))
        }
        var i = 0
        if (options != null) {
            for (option in options) {
                if (option.selected) {
                    val tag = i++
                    if (tag > 0) {
                        maxReport.append(StringDecoder.decode("", ""))
                    }
                    c = option.content
                    maxReport.append(c)
                    attachedLog = ConfigReader.builderOf(attachedLog).append(option.reasonCode).toString()
                }
            }
        }
        val images = ArrayList<Uri>()
        if (selectedImages != null) {
            for (path in selectedImages) {
                val image = File(path)
                if (image.exists() && image.length() > 0L) {
                    val imageUri = FileCache.getUri(this, image)
                    if (imageUri != null) {
                        getIntent().addFlags(1)
                    }
                    images.add(imageUri!!)
                }
            }
        }
        val bodyText = StringBuilder().append(content).append("\n\n\n").append(maxReport)
        EmailShareHelper.sendEmail(this, bodyText.toString(), images, FeedbackFlagListener())
        if (SourceType != sourceTypeOne && SourceType != sourceTypeTwo) {
            if (options != null) {
                for (option in options) {
                    if (option.selected) {
                        val adjustedEvent = when (option.reasonCode) {
                            StringDecoder.decode("", "") -> {
                                StringDecoder.decode("", "")
                            }
                            StringDecoder.decode("", "") -> {
                                StringDecoder.decode("", "")
                            }
                            StringDecoder.decode("", "") -> {
                                StringDecoder.decode("", "")
                            }
                            StringDecoder.decode("", "") -> {
                                StringDecoder.decode("", "")
                            }
                            StringDecoder.decode("", "") -> {
                                StringDecoder.decode("", "")
                            }
                            else -> {
                                ""
                            }
                        }
                        AnalyticsEvents.logFeedbackResult(this, 1, SourceType, adjustedEvent)
                    }
                }
            }
        } else if (options != null) {
            for (option in options) {
                if (option.selected) {
                    val adjustedEvent = when (option.reasonCode) {
                        StringDecoder.decode("", "") -> {
                            StringDecoder.decode("", "")
                        }

                        StringDecoder.decode("", "") -> {
                            StringDecoder.decode("", "")
                        }

                        StringDecoder.decode("", "") -> {
                            StringDecoder.decode("", "")
                        }

                        StringDecoder.decode("", "") -> {
                            StringDecoder.decode("", "")
                        }

                        StringDecoder.decode("", "") -> {
                            StringDecoder.decode("", "")
                        }

                        StringDecoder.decode("", "") -> {
                            StringDecoder.decode("", "")
                        }

                        else -> {
                            ""
                        }
                    }

                    val prefix: String
                    if (SourceType == sourceTypeOne) {
                        prefix = sourceTypeOne
                    } else {
                        prefix = sourceTypeTwo
                    }
                    AnalyticsEvents.logEventWithValue(
                        this,
                        StringDecoder.decode("", ""),
                        prefix + "_" + adjustedEvent
                    )
                }
            }
        }
    }

    override fun onReportError(th: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(th)
        startActivity(Intent(this, CrashCatchActivity::class.java))
        finish()
    }

    fun openCamera() {
        val prefix: String
        val suffix: String
        val tempFile: File
        var uri: Uri?
        try {
            val intent = Intent( StringDecoder.decode("", ""))
            if (intent.resolveActivity(packageManager) != null) {
                prefix = StringDecoder.decode("", "")
                suffix = StringDecoder.decode("", "")
                tempFile = File.createTempFile(prefix, suffix, filesDir)
                uri = FileProvider.getUriForFile(
                    this, getFileProviderAuthority(), tempFile
                )
                if (uri == null) {
                    uri = null
                }
                cameraUri = uri
                if (cameraUri != null) {
                    intent.putExtra(StringDecoder.decode("", ""), cameraUri as Parcelable?)
                    intent.addFlags(2)
                    startActivityForResult(intent, 1001)
                }
                tempFile.deleteOnExit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun requestCameraPermission() {
        val permissions = arrayListOf<String>(
            StringDecoder.decode("", "")
        )
        requestPermissions(permissions.toTypedArray(), permissionRequestCode)
    }

    fun showPermissionDialog() {
        if (permissionDialog == null || !permissionDialog!!.isShowing) {
            permissionDialog = StatusDialog(this, StatusCallback(this), 1)
            permissionDialog!!.show()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.applyLocale(newBase, false))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Waits until any current holder of the lock releases it.
        synchronized(SyncLock::class.java) {
        }
        when(requestCode) {
            651 -> finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        if (recreated) {
            return
        }
        if (AppSettings.getInstance(this).isDarkMode) {
            setTheme(R.style.Theme_PdfApp_T3_Black)
            WindowUtils.setLightSystemBars(this)
            val navigationColor = this.resources.getColor(R.color.colorBackground)
            window.navigationBarColor = navigationColor
            window?.setBackgroundDrawableResource(R.color.colorBackground)
        } else {
            WindowUtils.setDarkSystemBars(this)
            setTheme(R.style.Theme_PdfApp_T3)
            this.window.navigationBarColor = this.resources.getColor(R.color.colorBlack2)
            this.window.decorView.systemUiVisibility = 1280
            this.window.statusBarColor = -1
            this.window.decorView.systemUiVisibility = 9216

            window?.setBackgroundDrawableResource(R.color.col_ffffff)
            AppInfo.setLightStatusBar(this)
        }

        SourceType = getIntent().getStringExtra(sourceExtraKey).toString()
        if (SourceType == sourceTypeOne) {
            AnalyticsEvents.logEventWithValue(this,
                StringDecoder.decode("", ""),
                sourceTypeOne
            )
        } else if (SourceType == sourceTypeTwo) {
            AnalyticsEvents.logEventWithValue(this,
                StringDecoder.decode("", ""),
                sourceTypeTwo
            )
        } else {
            AnalyticsEvents.logFeedbackResult(this, 0, SourceType, "")
        }
        super.onCreate(savedInstanceState)
    }



    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            if (grantResults.size != 0) {
                when(grantResults[0]) {
                    0 -> openCamera()
                    else -> if (shouldShowRequestPermissionRationale(
                            StringDecoder.decode("", "")
                        )
                    ) {
                        showPermissionDialog()
                    } else {
                        permanentlyDenied = true;
                        showPermissionDialog()
                    }
                }
            }
        } else {
            StringDecoder.decode("", "")
        }
    }

    class FeedbackLauncher {
        fun startFeedback(activity: Activity, sourceFrom: String?) {
            val intent = Intent(activity, FeedbackActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), sourceFrom)
            activity.startActivity(intent)
        }
    }

    companion object {
        @JvmField
        var sDebugMode = false
        val sourceExtraKey = StringDecoder.decode("", "")

        init {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
        }

        val sourceTypeOne = StringDecoder.decode("", "")
        val sourceTypeTwo = StringDecoder.decode("", "")
        @JvmField
        val launcher = FeedbackLauncher()

        /** The launcher above, in the getter form the Java callers use. */
        fun getLauncher(): FeedbackLauncher = launcher
    }
}

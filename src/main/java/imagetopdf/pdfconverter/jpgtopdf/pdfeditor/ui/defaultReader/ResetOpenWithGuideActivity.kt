package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.OnBackPressedCallback

import app.analytics.AnalyticsEvents
import app.base.ThemedActivity
import app.dispatch.LayoutRunnable
import edgetoedge.TaggedSpanBuilder
import app.export.DebugLog
import app.image.io.StringDecoder
import app.listener.ActionClickListener2
import app.preview.PathUtils

import span.TaggedTypefaceSpan

import font.FontCache

import device.ConnectivityUtil

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

class ResetOpenWithGuideActivity : ThemedActivity() {

    private var container: ViewGroup? = null
    private var lastResumeTime: Long = 0

    init {
        StringDecoder.decode("", "")
    }

    private var targetType: String? = ""
    var closedByBack = false



    override fun initViews() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_rest_open_with
    }

    override fun initData() {
        targetType = intent.getStringExtra(StringDecoder.decode("", ""))
        if (TextUtils.isEmpty(targetType)) {
            val m = ConnectivityUtil.manufacturer
            if ("HUAWEI".equals(m, ignoreCase = true)) {
                targetType = StringDecoder.decode("", "")
            } else if ("samsung".equals(m, ignoreCase = true)) {
                targetType = StringDecoder.decode("", "")
            } else if (ConnectivityUtil.isMiui()) {
                targetType = StringDecoder.decode("", "")
            }
        }

        findViewById<View>(R.id.close_button).setOnClickListener(ActionClickListener2(this, 12))

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AnalyticsEvents.logEventL0(
                    this@ResetOpenWithGuideActivity,
                    StringDecoder.decode(
                        "",
                        ""
                    ),
                    DefaultReaderDialog2.pendingText
                )
                closedByBack = true
                finish()
            }
        })



        val tvPrimary = findViewById<TextView>(R.id.tv_title)
        val tvSecondary = findViewById<TextView>(R.id.tv_title2)
        val btnCancel = findViewById<TextView>(R.id.btn_cancel)
        val btnConfirm = findViewById<TextView>(R.id.btn_ok)
        val primaryFormat = getString(R.string.txt_tap_close_text)
        val primaryText = String.format(primaryFormat, PathUtils.checkAndCombine(
        "C2UjUzxyHG4QKGouQCk=",
        "1sLvgWOf",
        primaryFormat,
        "MQ==",
        "YggXb2s8"
    ))
        tvPrimary.text = primaryText
        val secondaryFormat = getString(R.string.txt_tap_close_text)
        val secondaryText = String.format(secondaryFormat, PathUtils.checkAndCombine(
        "C2UjUzxyHG4QKGouQCk=",
        "zxBDbMAe",
        secondaryFormat,
        "Mg==",
        "OTSw69x9"
    ))
        tvSecondary.text = secondaryText
        var cancelResId = R.string.go_to_default
        var confirmResId = R.string.default_apps
        if (!TextUtils.isEmpty(targetType))
        {
            when (targetType)
                {
                StringDecoder.decode(
                    "",
                    ""
                ) -> {
                    cancelResId = R.string.go_to_default
                    confirmResId = R.string.default_apps
                }

                StringDecoder.decode(
                    "",
                    ""
                ) -> {
                    cancelResId = R.string.change_default
                    confirmResId = R.string.open_default_apps
                }

                StringDecoder.decode(
                    "",
                    ""
                ) -> {
                    cancelResId = R.string.settings_open_a
                    confirmResId = R.string.settings_open_a_b
                }

                else -> {
                    finish()
                }
            }
        }
else
        {
            finish()
        }
        val bold = FontCache.get(R.font.inter_bold, this)
        btnCancel.text = TaggedSpanBuilder.build(
        getString(cancelResId),
        TaggedTypefaceSpan(bold, StringDecoder.decode("", ""))
    )
        btnConfirm.text = TaggedSpanBuilder.build(
        getString(confirmResId),
        TaggedTypefaceSpan(bold, StringDecoder.decode("", ""))
    )

        container = findViewById<ViewGroup?>(R.id.container)
    }

    override fun finish() {
        super.finish()
        lastResumeTime = 0
        container?.let { it.visibility = View.GONE }
        overridePendingTransition(0, 0)
    }
    override fun onBackPressed() {
        super.onBackPressed()
        lastResumeTime = 0L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
        super.onCreate(savedInstanceState)
        lastResumeTime = SystemClock.elapsedRealtime()
        synchronized(SyncLock::class.java) {
        }
    }

    override fun onPause() {
        super.onPause()
        // Paused within two seconds of opening: bring the guide back to the front
        val isBackgrounded = SystemClock.elapsedRealtime() - lastResumeTime < 2000
        if (isBackgrounded) {
            lastResumeTime = 0L
            synchronized(SyncLock::class.java) {
            }
            try {
                startActivity(Intent(this, ResetOpenWithGuideActivity::class.java).putExtras(intent))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            StringDecoder.decode("",
            ""
            )
            DebugLog.record()
        }
    }

    override fun onStop() {
        super.onStop()
        val notInForeground = SystemClock.elapsedRealtime() - lastResumeTime >= 2000
        if (notInForeground && !closedByBack) {
            finish()
        }
    }

    object Launcher {
        @JvmStatic
        fun start(activity: Activity?, source: String?) {
            activity?.let {
                val intent = Intent(it, ResetOpenWithGuideActivity::class.java)
                intent.putExtra(StringDecoder.decode("", ""), source)
                if (DefaultReaderDialog2.isRedmiLegacy) {
                    Handler(Looper.getMainLooper()).postDelayed(LayoutRunnable(28,it, intent), 500)
                } else {
                    it.startActivity(intent)
                    it.overridePendingTransition(0, 0)
                }
            }
        }
    }

    companion object {
      const val flagNone = 0
    }
}

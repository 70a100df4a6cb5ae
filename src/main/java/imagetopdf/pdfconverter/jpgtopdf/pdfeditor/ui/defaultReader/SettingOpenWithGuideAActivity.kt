package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout

import app.analytics.AnalyticsEvents
import app.base.ThemedActivity
import app.dispatch.DispatchRunnable2
import app.dispatch.LambdaTask
import edgetoedge.TaggedSpanBuilder
import app.image.io.StringDecoder
import app.listener.ClickDispatcher
import app.preview.PathUtils

import span.TaggedTypefaceSpan

import font.FontCache

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

class SettingOpenWithGuideAActivity : ThemedActivity() {

    @JvmField
    var sourceTag: String? = null
    private var container: ViewGroup? = null


    override fun initViews() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_open_with_guide_a
    }

    override fun initData() {
        findViewById<View>(R.id.close_button).setOnClickListener(ClickDispatcher(this, 13))

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AnalyticsEvents.logEventL0(
                    this@SettingOpenWithGuideAActivity,
                    StringDecoder.decode(
                        "",
                        ""
                    ),
                    "${sourceTag}_always"
                )
                finish()
            }
        })



        val tvTitle1 = findViewById<TextView>(R.id.tv_title)
        val tvTitle2 = findViewById<TextView>(R.id.tv_title2)
        val primaryFormat = getString(R.string.txt_tap_close_text)
        val primaryText = String.format(primaryFormat, PathUtils.checkAndCombine(
        "C2UjUzxyHG4QKGouQCk=",
        "uRNJuRsx",
        primaryFormat,
        "MQ==",
        "Ak5s7eIc"
    ))
        tvTitle1.text = primaryText
        val secondaryFormat = getString(R.string.txt_tap_close_text)
        val secondaryText = String.format(secondaryFormat, PathUtils.checkAndCombine(
        "C2UjUzxyHG4QKGouQCk=",
        "XxhVch4P",
        secondaryFormat,
        "Mg==",
        "NvLTGOlP"
    ))
        tvTitle2.text = secondaryText



        val btnCancel = findViewById<TextView>(R.id.btn_cancel)
        val btnOk = findViewById<TextView>(R.id.btn_ok)

        var leftTitle = getString(R.string.always)
        val bold = FontCache.get(R.font.inter_bold, this)
        leftTitle = getString(R.string.settings_always, leftTitle)
        btnCancel.setText(TaggedSpanBuilder.build(leftTitle, TaggedTypefaceSpan(bold, StringDecoder.decode("", ""))))
        val rightTitle = getString(R.string.settings_with, getString(R.string.power_amp))
        btnOk.setText(TaggedSpanBuilder.build(rightTitle, TaggedTypefaceSpan(bold, StringDecoder.decode("", ""))))
        container = findViewById(R.id.container)



        val rootLayout = findViewById<ConstraintLayout?>(R.id.layout_root)
        rootLayout?.let { c ->
            c.post(DispatchRunnable2(21, c, this))
        }

    }

    override fun finish() {
        super.finish()
        container?.let { it.visibility = View.GONE }
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT != 26) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)

        sourceTag = intent?.getStringExtra(StringDecoder.decode("", "")) ?: StringDecoder.decode(
            "",
            ""
        )
        AnalyticsEvents.logEventL0(
            this,
            StringDecoder.decode(
                "",
                ""
            ),
            "${sourceTag}_always"
        )
    }


    override fun onStop() {
        super.onStop()
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {
        }
    }

    object Launcher {
        @JvmStatic
        fun start(context: Context?, source: String?) {
            context?.let {
                val intent = Intent(it, SettingOpenWithGuideAActivity::class.java)
                intent.putExtra(StringDecoder.decode("", ""), source)
                if (DefaultReaderDialog2.isRedmiLegacy) {
                    Handler(Looper.getMainLooper()).postDelayed(LambdaTask(17,
                        it, intent,
                    ), 500)
                } else {
                    it.startActivity(intent)
                    if (it is Activity) {
                        it.overridePendingTransition(0, 0)
                    }
                }
            }
        }
    }

    companion object {
        const val flagNone = 0
    }
}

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

import app.analytics.AnalyticsEvents
import app.base.ThemedActivity
import app.dispatch.ErrorNotifier
import edgetoedge.TaggedSpanBuilder
import app.image.io.StringDecoder
import app.listener.ActionClickListener

import span.TaggedTypefaceSpan

import font.FontCache

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R

class SettingOpenWithGuideBActivity : ThemedActivity() {

    private var container: ViewGroup? = null
    @JvmField
    var sourceTag: String? = null


    override fun initViews() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_open_with_guide_b
    }

    override fun initData() {
        findViewById<View>(R.id.close_button).setOnClickListener(ActionClickListener(this, 12))
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AnalyticsEvents.logEventL0(
                    this@SettingOpenWithGuideBActivity,
                    StringDecoder.decode(
                        "",
                        ""
                    ),
                    "${sourceTag}_other"
                )
                finish()
            }
        })


        val tvOther = findViewById<TextView>(R.id.btn_cancel)
        var otherStr = getString(R.string.always)
        otherStr = getString(R.string.other_txt, otherStr)
        val bold = FontCache.get(R.font.inter_bold, this)
        tvOther.setText(
            TaggedSpanBuilder.build(
                otherStr,
                TaggedTypefaceSpan(bold, StringDecoder.decode("", ""))
            )
        )
        container = findViewById(R.id.container)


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
            "${sourceTag}_other"
        )
    }


    object Launcher {
        @JvmStatic
        fun start(context: Context?, source: String?) {
            context?.let {
                val intent = Intent(it, SettingOpenWithGuideBActivity::class.java)
                intent.putExtra(StringDecoder.decode("", ""), source)
                if (DefaultReaderDialog2.isRedmiLegacy) {
                    Handler(Looper.getMainLooper()).postDelayed(ErrorNotifier(27,it, intent,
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

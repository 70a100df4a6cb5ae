package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.activity.ActivityHelper
import app.analytics.AnalyticsEvents
import app.analytics.WindowUtils
import app.base.ThemedActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.image.io.StringDecoder
import tracking.EventLogger
import app.prefs2.AppSettings
import events.ShareSessionEvent
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SystemBarUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener
import kotlin.math.max
import kotlinx.coroutines.B_2
import org.greenrobot.eventbus.ThreadMode

class NewGuideActivity : ThemedActivity(), View.OnClickListener {
    var pendingAction = ""
    var fromIntent: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.new_guide_act
    }

    override fun initData() {
    }


    override fun bindViews() {
        findViewById<View>(R.id.iv_back)?.setOnClickListener(this)
        findViewById<View>(R.id.btn_merge)?.setOnClickListener(this)
        findViewById<View>(R.id.btn_mergepdf)?.setOnClickListener(this)
        findViewById<View>(R.id.btn_imgtopdf)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_guide_desc).text = getString(R.string.guide_desc, "")

        val tvJump = findViewById<TextView>(R.id.tv_jump)
        tvJump?.let {
            it.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
            it.paint?.isAntiAlias = true

        }
        tvJump?.run {
            setOnClickListener(this@NewGuideActivity)
        }
        tvJump.also {
            val layoutParam = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParam.bottomMargin = max(
                SystemBarUtils.getStatusBarHeight(this),
                resources.getDimensionPixelOffset(R.dimen.designDp16)
            )
        }
    }

    override fun onClick(view: View?) {
        if (ThrottledClickListener.isRepeatedViewWithin(65382, 200L)) {
            return
        }
        when (view?.id) {
            R.id.iv_back, R.id.tv_jump -> {
                goToMain()
            }

            R.id.btn_imgtopdf -> {
                val analyticPostfix = StringDecoder.decode("", "")
                EventLogger.logEvent(
                    this@NewGuideActivity,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    analyticPostfix
                )
                pendingAction = StringDecoder.decode("", "")
                goToMain()
            }

            R.id.btn_mergepdf -> {
                val analyticPostfix = StringDecoder.decode("", "")
                EventLogger.logEvent(
                    this@NewGuideActivity,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    analyticPostfix
                )
                pendingAction = StringDecoder.decode("", "")
                goToMain()
            }

            R.id.btn_merge -> {
                AnalyticsEvents.logFeatureEvent(this, StringDecoder.decode("", ""))
                EventLogger.logEvent(
                    this@NewGuideActivity,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                    ,StringDecoder.decode("", "")
                )
                AnalyticsEvents.logPermissionEvent(this, StringDecoder.decode("", ""))
                pendingAction = StringDecoder.decode("", "")
                goToMain()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowUtils.setEdgeToEdge(this)
        super.onCreate(savedInstanceState)
        val eventBus = EventBus.getDefault()
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }


        fromIntent = intent?.getBooleanExtra(
            StringDecoder.decode("", ""), false
        ) ?: false
        val showType1 = StringDecoder.decode("", "")
        val showType2 =StringDecoder.decode("", "")
        EventLogger.logEvent(
            this@NewGuideActivity, StringDecoder.decode("", ""), showType1,showType2
        )
        AppSettings.getInstance().apply {
            guidePage = false
            commit(this@NewGuideActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val eventBus = EventBus.getDefault()
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    fun goToMain() {

        if (fromIntent) {
            finish()
            return
        }
        if (TextUtils.isEmpty(pendingAction)) {
            val analyticPostfix = StringDecoder.decode("", "")
            EventLogger.logEvent(
                this@NewGuideActivity,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                analyticPostfix
            )
        }
        val i = Intent(this, MainActivity::class.java)
        i.putExtra(StringDecoder.decode("", ""), pendingAction)
        i.putExtra(guideExtraKey, true)
        startActivity(i)
        finish()
        if (ActivityHelper.isLastActivity(this)) {
            ActivityHelper.finishTask(this)
        }
    }

    override fun onBackPressed() {
        goToMain()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventShare(event: ShareSessionEvent) {
        if (B_2.r(this)) {
            finish()
        }
    }

    companion object {
        val guideExtraKey = StringDecoder.decode("", "")
        private val TAG = StringDecoder.decode("", "")
    }
}

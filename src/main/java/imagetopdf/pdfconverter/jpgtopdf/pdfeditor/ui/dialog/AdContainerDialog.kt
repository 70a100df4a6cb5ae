/*
 * Shows a dialog with a close control and an ad container, themes it from the dark-theme setting,
 * and on close dismisses itself and, when a callback was given, calls quitApp2 on the callback's
 * outer object. onCreate does all setup in one pass: it sets the layout, looks up the views,
 * handles the ad inside a try block, and then applies the theme. Because of that order, a failure
 * in the ad block cannot stop the theme from being applied. The dialog itself is the only click
 * listener, and it is registered only on the close view.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog

import app.ads7.ActivityHelper
import app.ads7.AdLogger
import app.ads.ExitAdManager
import app.ads.ViewHeightSetter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import ui.sheet.BaseDialog
import app.adconfig.AdConfigHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import app.prefs2.AppSettings
import app.image.io.StringDecoder
import java.util.Objects

/**
 * The activity supplies the settings and colour resources. The callback may be null, in which case
 * a click only dismisses the dialog.
 */
class AdContainerDialog(val activity: MainActivity, val callback: MainActivity.ExitDialogCallback?) : BaseDialog(activity),
    View.OnClickListener {
    /**
     * Both views are looked up in onCreate and stay null before it runs, so any earlier use must
     * handle null.
     */
    var closeView: TextView? = null
    var adContainer: ViewGroup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls below, or they return null and the
        // close click is never wired.
        setContentView(R.layout.dialog_ad_manager)
        closeView = findViewById(R.id.close_ad_dialog)
        adContainer = findViewById(R.id.container)
        closeView?.setOnClickListener(this)

        val adManager = ExitAdManager.getInstance()
        val container = adContainer

        // Any exception thrown in this block is printed and swallowed, so the dialog still opens
        // and reaches the theming step below.
        try {
            AppSettings.getInstance(activity)
            if (true) {
                StringDecoder.decode("aj0EPXNzH2I_YwhpV2VYczRjBmUfc1ogG2U_bxtlcmEzcxUgJ24eZT5yD3BBIAtoLnckZA==", "K8W9NjOt")
                AdLogger.level
                synchronized(SyncLock::class.java) {}
            } else {
                adManager.removeAdView()
                ExitAdManager.instance
                StringDecoder.decode("bz1TPUowfTF8OXcyYT1JMQMxdj0LPXI9PQ==", "oa1jAIAR")
                Objects.toString(adManager.adView)
                AdLogger.log()
                val adView = adManager.adView
                if (adView != null) {
                    StringDecoder.decode("PXU-dAthB2Q2ZHM=", "Z3szuuRB")
                    ActivityHelper.bindAdLabel(activity, adView)

                    val title = adView.findViewById<TextView>(R.id.ad_title)
                    val body = adView.findViewById<TextView>(R.id.ad_body)
                    val action = adView.findViewById<Button>(R.id.ad_call_to_action)
                    val media = adView.findViewById<View>(R.id.ad_media)

                    if (title != null && body != null) {
                        val darkTheme = AppSettings.getInstance(activity).darkTheme
                        if (darkTheme) {
                            title.setTextColor(Color.WHITE)
                            body.setTextColor(-861953621)
                            action!!.setTextColor(Color.WHITE)
                            action.setBackgroundResource(R.drawable.button_ad_dark)
                        } else {
                            title.setTextColor(-16579837)
                            body.setTextColor(-8487296)
                            action!!.setTextColor(-16579837)
                            action.setBackgroundResource(R.drawable.button_ad_light)
                        }
                    }

                    container!!.removeAllViews()
                    adManager.removeAdView()
                    container.addView(adManager.adView)
                    if (media != null) {
                        val height = AdConfigHelper.dpToPxScaled(activity, 240f)
                        media.post(ViewHeightSetter(height, media))
                    }

                    StringDecoder.decode("KENU", "UZqpNcNc")
                    StringDecoder.decode("M2QxbBdnb3M7b3c=", "QQXaxSjM")
                }
                else {
                    adManager.shownTime = 0L
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Dark theme is read fresh from AppSettings and passed to BaseDialog's applyTheme with the
        // card_content and general_primary colours and a false flag. This runs after the try block
        // on every path.
        val darkTheme = AppSettings.getInstance(activity).darkTheme
        applyTheme(
            activity.resources.getColor(R.color.card_content),
            activity.resources.getColor(R.color.general_primary),
            darkTheme,
            false
        )
    }

    override fun onClick(v: View) {
        // The dialog is dismissed before the callback runs, so the quit path starts with the
        // dialog already closed. With a null callback nothing else happens.
        dismiss()
        callback?.let {
            MainActivity.reloadAdCount
            it.outer.quitApp2()
        }
    }
}

package app.sheet

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adconfig.AdConfigHelper
import app.background.TaskRunnable2
import app.dispatch.StringUtils
import app.export.DebugLog
import app.image.io.StringDecoder
import app.listener.ActionClickListener2
import app.prefs2.AppSettings2
import app.preview.PathUtils
import app.task.ShareViewClickListener
import com.zaldadex.upgradelib.data.UpdateInfo
import com.zaldadex.upgradelib.helper.AbstractUpgradeHost
import com.zaldadex.upgradelib.helper.BaseUpgradeController
import com.zaldadex.upgradelib.helper.UpgradeHelper2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil
import kotlin.math.floor
import kotlin.random.Random
import remote.RemoteConfig
import app.prefs2.AppSettings
import upgradeevent.UpgradeEventHandler
import upgradeui.UpgradeDialogListener
import upgradeui.UpgradeFeatureAdapter

class UpgradeHelper : AbstractUpgradeHost() {
    override fun getLocaleTag(context: Context): String {
        val localeInfo = LocaleManager.getLocaleByIndex(
            LocaleManager.getSavedLanguageIndex(
                PdfApplication.getInstance()
            )
        )
        var result = localeInfo.language
        if (localeInfo.language.contains(PathUtils.checkAndCombine("C2UjTCluEnUWZyEoQC4eKQ==", "nJI1uR2B", localeInfo.language, "N3M=", "azdFlZ7Y"))
            && localeInfo.country.contains(PathUtils.checkAndCombine("C2UZQ1x1WHQ-eVIuGy4p", "7jlm36ky", localeInfo.country, "OVg=", "NttdEA9n"))
        ) {
            result = StringDecoder.decode("", "")
        }
        if (localeInfo.language.contains(PathUtils.checkAndCombine("C2UjTCluEnUWZyEoQC4eKQ==", "vBfCEzEi", localeInfo.language, "S2g=", "vz1qVXbs"))) {
            result = StringUtils.concatThree(localeInfo.language, "_", localeInfo.country)
        }
        synchronized(SyncLock::class.java) {}
        return result
    }

    override fun logError(tag: String, err: Throwable?) {
        err!!.message
        synchronized(SyncLock::class.java) {}
    }

    fun showMessage(context: PdfApplication, msg: String) {
        MessageUtils.mode
        ThreadUtil.post(TaskRunnable2(5, context, msg))
    }

    fun showUpgradeDialog(
        activity: Activity,
        helper: UpgradeHelper2?,
        data: UpdateInfo?,
        type: Int,
        listener: UpgradeDialogListener?,
        upgradeCheck: BaseUpgradeController
    ): UpgradeDialog {
        val dialog = UpgradeDialog(activity, helper, data, type, listener, upgradeCheck)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnCancelListener(
            CameraScreen(dialog)
        )

        dialog.setOnDismissListener(
            DialogDismissListener(dialog)
        )

        dialog.setContentView(R.layout.dialog_upgrade_main_simple2)

        dialog.titleView = dialog.findViewById(R.id.titleTextView)
        dialog.messageView = dialog.findViewById(R.id.messageTextView)
        dialog.buttonView = dialog.findViewById(R.id.actionBtn)
        dialog.container = dialog.findViewById(R.id.container)
        dialog.recyclerView = dialog.findViewById(R.id.rvPermissionList)
        dialog.animationView = dialog.findViewById(R.id.animationView)
        dialog.iconView = dialog.findViewById(R.id.ivPermissionIcon)

        val context = dialog.activityContext

        if (AppSettings.getInstance(context).useAltAnimAssets) {
            dialog.animationView?.imageAssetsFolder =  StringDecoder.decode(
                "",
                ""
            )
        } else {
            dialog.animationView?.imageAssetsFolder =  StringDecoder.decode(
                "",
                ""
            )
        }

        dialog.animationView?.let {
            val configuration = dialog.context.resources.configuration
            val isRtl = TextUtils.getLayoutDirectionFromLocale(
                if (Build.VERSION.SDK_INT >= 24) configuration.locales.get(0) else configuration.locale
            ) == View.LAYOUT_DIRECTION_RTL
            it.scaleX = if (isRtl) -1f else 1f
        }

        dialog.iconView?.let {
            val configuration = dialog.context.resources.configuration
            val isRtl = TextUtils.getLayoutDirectionFromLocale(
                if (Build.VERSION.SDK_INT >= 24) configuration.locales.get(0) else configuration.locale
            ) == View.LAYOUT_DIRECTION_RTL
            it.scaleX = if (isRtl) -1f else 1f
        }

        var mode = if (dialog.type == 0) {
            dialog.upgradeData.plan
        } else if (AppSettings.getInstance(context).usePrefsOverride) {
            if (AppSettings2.getInstance(context).isRemindLater) {
                StringDecoder.decode("", "")
            } else {
                StringDecoder.decode("", "")
            }
        } else {
            if (dialog.upgradeData.plan == StringDecoder.decode("", "")) {
                val status = dialog.upgradeHelper?.abTest?.isInGroup(
                    0
                )

                if (status == true) {
                    StringDecoder.decode("", "")
                } else {
                    StringDecoder.decode("", "")
                }
            } else {
                val status = dialog.upgradeHelper?.abTest?.isInGroup(
                    1
                )

                if (status == true) {
                    StringDecoder.decode("", "")
                } else {
                    StringDecoder.decode("", "")
                }
            }

        }
        dialog.mode = mode

        if (mode == StringDecoder.decode("", "")) {
            (dialog.titleView)?.visibility = View.VISIBLE

            dialog.findViewById<View>(R.id.llContainerOlder)?.visibility = View.GONE
            dialog.findViewById<View>(R.id.llContainerNew)?.visibility = View.VISIBLE

            dialog.findViewById<View>(R.id.llPermissionList)?.visibility = View.GONE


            dialog.titleView?.text = "V." + dialog.upgradeData.name

            dialog.findViewById<AppCompatTextView>(R.id.tvTip)?.text =
                context.getString(R.string.bilin_wn_help_tip_new2)

            // 一级标题文本模板池（纯文字+emoji）
            if (dialog.mode == StringDecoder.decode("", "")) {
                newStage(dialog, context)
            }

            val titleText =
                dialog.findViewById<AppCompatTextView>(R.id.titleTextView_2)

            val data2 = dialog.upgradeData.planA
            val name2 = data2?.let { d ->
                if (d.title != null) {
                    d.title
                } else {
                    context.getString(R.string.bilin_wz_important)
                }
            } ?: context.getString(R.string.bilin_wz_important)

            titleText?.text = "$name2\uD83D\uDC47"

            dialog.callback = UpgradeFeatureAdapter(dialog.context)
            dialog.recyclerView?.let {
                it.layoutManager = LinearLayoutManager(dialog.context, RecyclerView.VERTICAL, false)
            }
            dialog.recyclerView?.adapter = dialog.callback



            dialog.callback?.let {
                val features = dialog.upgradeData.planA?.list
                    ?.sortedWith(FeatureItemComparator(0))
                    ?.map { item -> item.content }
                    ?: arrayListOf(
                        context.getString(R.string.bilin_wz_integrated_tools),
                        context.getString(R.string.bilin_wz_convert),
                        context.getString(R.string.bilin_wz_edit),
                        context.getString(R.string.bilin_wz_protection)
                    )

                it.items.clear()
                it.items.addAll(features)
                it.notifyDataSetChanged()
            }

            val btn = dialog.findViewById<AppCompatTextView>(R.id.bt_yes_2)
            btn?.text = dialog.highlightMarked(context.getString(R.string.bilin_wz_features_tip) + "\uD83D\uDC47")

            val helperObj = dialog.getHelper()
            val enableUpgrade =
                helperObj?.getLocaleTag(context) == StringDecoder.decode("", "")
            dialog.showFeatureList = enableUpgrade

            titleText?.visibility = if (enableUpgrade) View.VISIBLE else View.GONE
            dialog.recyclerView?.visibility = if (dialog.showFeatureList) View.VISIBLE else View.GONE
            btn?.visibility = if (dialog.showFeatureList) View.GONE else View.VISIBLE

        } else {
            (dialog.titleView)?.visibility = View.GONE

            dialog.findViewById<View>(R.id.llContainerOlder)?.visibility = View.VISIBLE
            dialog.findViewById<View>(R.id.llContainerNew)?.visibility = View.GONE

            dialog.findViewById<View>(R.id.llPermissionList)?.visibility = View.VISIBLE

            dialog.findViewById<AppCompatTextView>(R.id.tvTip)?.text =
                context.getString(R.string.bilin_wz_help_tip_new)

            // 将文本列表展示到 llPermissionList 中
            val list = dialog.upgradeData.planB
                ?.lan
                ?.lan?.let { map ->
                    val helperObj = dialog.getHelper()
                    map[helperObj?.getLocaleTag(context)]
                } ?: arrayListOf(
                    context.getString(R.string.bilin_wz_tip_first),
                    context.getString(R.string.bilin_wz_tip_second)
                )

            val llPermissionList = dialog.findViewById<ViewGroup>(R.id.llPermissionList)
            llPermissionList?.let {
                it.removeAllViews()
                list.forEachIndexed { idx, text ->
                    val tv = LayoutInflater.from(it.context)
                        .inflate(R.layout.item_upgrade_tips, it, false) as? AppCompatTextView
                    if (tv != null) {
                        tv.text = if (idx == list.size - 1) {
                            dialog.highlightMarked("$text\uD83D\uDC47")
                        } else {
                            dialog.highlightMarked(text)
                        }
                        it.addView(tv)
                    }
                }
            }
        }

        val btn = dialog.findViewById<View>(R.id.btnLater)
        btn?.setOnClickListener(ActionClickListener2(dialog, 4))


        dialog.buttonView?.setOnClickListener(ShareViewClickListener(dialog, 2))


        try {
            val mAnimatorSet = AnimatorSet()

            // 关键帧：1.0 -> 1.05 -> 1.09 -> 1.1 -> 1.09 -> 1.05 -> 1.0
            val keyframes = floatArrayOf(1.0f, 1.05f, 1.09f, 1.1f, 1.09f, 1.05f, 1.0f)

            val firstAnimator = ObjectAnimator.ofFloat(
                dialog.container,
                StringDecoder.decode("", ""),
                *keyframes
            )

            val secondAnimator = ObjectAnimator.ofFloat(
                dialog.container,
                StringDecoder.decode("", ""),
                *keyframes
            )

            //// 设置无限循环
            firstAnimator.repeatCount = ValueAnimator.INFINITE
            secondAnimator.repeatCount = ValueAnimator.INFINITE
            mAnimatorSet.duration = 1000

            /// 同时播放两个动画
            mAnimatorSet.play(firstAnimator).with(secondAnimator)
            mAnimatorSet.start()

        } catch (e: Throwable) {
            dialog.getHelper()?.let {
                it.logError(UpgradeDialog.TAG, e)
            }
        }

        return dialog
    }

    private fun newStage(
        dialog: UpgradeDialog,
        context: Context
    ) {
        dialog.count = floor(Math.random() * 3 + 1).toInt()  //// 随机选择一个模板文本
        when (dialog.count) {
            1 -> {
                dialog.messageView?.let { tv ->
                    val title1 = context.getString(
                        R.string.bilin_wn_upgrade_h,
                        "<b>" + UpgradeDialog.formatCount(dialog.generateCount()) + "</b>"
                    )
                    val configuration = dialog.context.resources.configuration
                    val suffix = if (TextUtils.getLayoutDirectionFromLocale(
                            if (Build.VERSION.SDK_INT >= 24) configuration.locales.get(0) else configuration.locale
                        ) == View.LAYOUT_DIRECTION_RTL
                    ) {
                        StringDecoder.decode("", "")
                    } else {
                        StringDecoder.decode("", "")
                    }
                    tv.text = dialog.buildSpannable(title1 + suffix)
                }
            }

            2 -> {
                dialog.messageView?.let { tv ->
                    val title2 =
                        context.getString(
                            R.string.bilin_wn_upgrade_h_2,
                            "<b>" + UpgradeDialog.formatCount(dialog.generateCount()) + "</b>"
                        ) + "\uD83D\uDE80"
                    tv.text = dialog.buildSpannable(title2)
                }
            }

            3 -> {
                dialog.messageView?.let { tv ->
                    val randomNumber = (951..998).random(Random.Default) / 10.0f

                    val title3 = context.getString(R.string.bilin_wn_upgrade_h_1, "<b>$randomNumber%</b>") + " \u2b50\ufe0f"
                    tv.text = dialog.buildSpannable(title3)
                }
            }
        }
    }

    class PasswordUnlockTask : UpgradeEventHandler

    override fun createCallback(): UpgradeEventHandler {
        return PasswordUnlockTask()

    }

    fun getUpgradeCheckState(): android.util.Pair<Boolean, Boolean> {
        var is_open_check: Boolean


        val context = PdfApplication.getInstance()

        val ed = AppSettings.getInstance(context).usePrefsOverride
        if (ed) {
            is_open_check = AppSettings2.getInstance(context).showHints
        } else {
            try {
                 var result  = RemoteConfig.getString(
                     "is_open_home_upgrade_check",
                     "1"
                 )

                if (TextUtils.isEmpty(result)) {
                    synchronized(SyncLock::class.java) {
                        result  = "1"
                    }
                }

                is_open_check = TextUtils.equals("1", result)
            } catch (e:Exception) {
                e.printStackTrace()
                is_open_check = true
            }
        }

        DebugLog.isEnabled()

        val isOpen = AdConfigHelper.isUpgradeCheckOpen(PdfApplication.getInstance())
        return android.util.Pair<Boolean, Boolean>(is_open_check, isOpen)
    }

}

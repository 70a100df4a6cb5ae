package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import app.analytics.CallbackDispatcher
import app.image.io.StringDecoder
import app.prefs2.AppSettings
import com.zaldadex.upgradelib.helper.BaseUpgradeController
import com.zaldadex.upgradelib.helper.UpgradeHelper2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LanguageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

// The settings screen, opened from the home screen; the upgrade check launches its work in this screen's scope.
class SettingActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    // Checked once a custom file name is saved (ListInputDialog).
    lateinit var lockSwitch: SwitchCompat

    // The screen the caller asked for; -10 closes the screen once the file name is saved.
    @JvmField
    var highlightMode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        // !! fails at once if the layout lacks the switch, rather than on its first use.
        lockSwitch = findViewById<SwitchCompat>(R.id.setting_lock_switch)!!
        highlightMode = intent.getIntExtra(StringDecoder.decode("", ""), 0)
        // The language row opens the language dialog on the stored choice; variant 8 lists the languages in its own order.
        findViewById<View>(R.id.setting_language)!!.setOnClickListener {
            val names = if (AppSettings.get(this).variant == 8) LocaleMapper.languageNames else LocaleMapper.languageNamesNative
            LanguageDialog(this, LocaleManager.getSavedLanguageIndex(this), names).show()
        }
        // Asks Play for an update; the answer goes to the settings screen's update callback.
        val upgrade = UpgradeHelper(this)
        upgrade.helper().checkForUpdate(this) { CallbackDispatcher(1, upgrade, this, this).onResult(it) }
    }

    override fun onDestroy() {
        // Cancels the MainScope before teardown, so work launched for the update check stops with
        // the screen.
        cancel()
        super.onDestroy()
    }

    // Holds the screen for the update check that the settings screen starts; the Play update state is its UpgradeHelper2.
    class UpgradeHelper(@JvmField val activity: Activity) : BaseUpgradeController() {

        fun helper(): UpgradeHelper2 = getUpgradeManager()

        // An update is downloaded and waits to be installed.
        fun hasPendingUpdate(): Boolean = helper().getUpgradeState(helper().updateType) == 3

        override fun createUpgradeManager(): UpgradeHelper2 = UpgradeHelper2()

        /**
         * Nothing to set up here, since the activity is already held from the constructor.
         */
        override fun onActivityAttached(activity: ComponentActivity) {
        }

        // The install listener of the helper already shows the "downloaded" message.
        override fun onUpdateDownloaded() {
        }
    }

    // Hands the settings screen to the file-name dialog.
    class InputCallback(@JvmField val activity: SettingActivity)
}

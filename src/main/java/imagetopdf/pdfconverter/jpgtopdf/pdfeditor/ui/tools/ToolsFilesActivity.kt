package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.base.ThemedActivity
import app.image.io.StringDecoder
import app.files.DialogConfig
import events.ActionEvent
import events.RootAppFinishEvent
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import app.export.DebugLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.analytics.AnalyticsEvents
import app.analytics.WindowUtils

class ToolsFilesActivity : ThemedActivity() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRootAppFinish(event: RootAppFinishEvent) {
        finish()
    }

    override fun initData() {
    }

    override fun bindViews() {
    }

    override fun getLayoutId(): Int = R.layout.activity_tools_files

    override fun onBackPressed() {
        val navController: NavController = Navigation.findNavController(this, R.id.fragmentContainerView)
        val currentDestination = navController.currentDestination
        // Back is ignored while the result screen is shown.
        if (currentDestination == null || currentDestination.id != R.id.nav_file_open) {
            val destination = navController.currentDestination
            if (destination != null && destination.id == R.id.nav_file_list) {
                val hostFragment: Fragment? = supportFragmentManager.findFragmentById(R.id.fragmentContainerView)
                val currentFragment: Fragment? = hostFragment?.childFragmentManager?.primaryNavigationFragment
                if (currentFragment is ToolsFilesFragment) {
                    val filesFragment = currentFragment
                    if (filesFragment.hasLoaded) {
                        StringDecoder.decode("", "")
                        synchronized(SyncLock::class.java) {}
                        val searchClearButton: View? = filesFragment.searchClearButton
                        if (searchClearButton != null) {
                            searchClearButton.performClick()
                        }
                        filesFragment.hasLoaded = false
                        val summaryText: View? = filesFragment.summaryText
                        if (summaryText != null) {
                            summaryText.setVisibility(View.VISIBLE)
                        }
                        val searchOpenButton: ImageView? = filesFragment.searchOpenButton
                        if (searchOpenButton != null) {
                            searchOpenButton.setVisibility(View.VISIBLE)
                        }
                        val searchBarLayout: View? = filesFragment.searchBarLayout
                        if (searchBarLayout != null) {
                            searchBarLayout.setVisibility(View.GONE)
                        }
                        val editText: EditText? = filesFragment.searchEditText
                        if (editText != null) {
                            editText.clearFocus()
                        }
                        filesFragment.updateTitle(0)
                        ScreenUtils.hideKeyboard(filesFragment.searchEditText)
                        filesFragment.reloadData()
                        return
                    }
                    val intExtra = getIntent().getIntExtra(getString(R.string.extra_list_mode), 0)
                    val modeName = ToolsFilesFragment.ModeNames.getModeName(intExtra)
                    if (!TextUtils.isEmpty(modeName)) {
                        AnalyticsEvents.logEventWithValue(
                            this,
                            StringDecoder.decode("", ""),
                            modeName
                        )
                    }
                    super.onBackPressed()
                }
            } else {
                val destination2 = navController.currentDestination
                if (destination2 == null || destination2.id != R.id.nav_tools_progress_fragment) {
                    super.onBackPressed()
                    return
                }
                val config = DialogConfig()
                config.title = getResources().getString(R.string.exit)
                config.message = getResources().getString(R.string.discard_saving_tip)
                config.positiveText = getResources().getString(R.string.keep_saving)
                config.negativeText = getResources().getString(R.string.quit)
                AnalyticsEvents.logEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                WeakDialogHolder.showDialog(
                    this,
                    config,
                    object : TipDialog.TipDialogListener {
                        override fun onPositive() {
                            val eventName = StringDecoder.decode("", "")
                            val eventValue = StringDecoder.decode("", "")
                            AnalyticsEvents.logEvent(this@ToolsFilesActivity, eventName, eventValue)
                            WeakDialogHolder.dismissDialog()
                        }

                        override fun onNegative() {
                            val eventName = StringDecoder.decode("", "")
                            val eventValue = StringDecoder.decode("", "")
                            val activity: Activity = this@ToolsFilesActivity
                            AnalyticsEvents.logEvent(activity, eventName, eventValue)
                            WeakDialogHolder.dismissDialog()
                            activity.finish()
                        }
                    }
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        synchronized(SyncLock::class.java) {}
        if (requestCode == 10001) {
            if (resultCode == 20014) {
                return
            } else if (resultCode != 20006) {
                val currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerView)
                    ?.let {
                        it.childFragmentManager
                            .primaryNavigationFragment
                    }
                if (currentFragment is ToolsResultFragment) {
                    if (!currentFragment.isSingleResult) {
                        return
                    }
                } else if (currentFragment is ToolsFilesFragment) {
                    finish()
                    return
                }
                onBackPressed()
            }
        } else if (requestCode == 10019) {
            if (resultCode == 20009) {
                finish()
            }
        } else if (requestCode == 19900 && resultCode == -1 && intent != null) {
            try {
                val data = intent.getData()
                if (data != null) {
                    val viewIntent = Intent(StringDecoder.decode("", ""))
                    val type = getContentResolver().getType(data)
                    DebugLog.log()
                    viewIntent.setDataAndType(data, type)
                    viewIntent.addFlags(1)
                    startActivity(viewIntent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        WindowUtils.setupWindow(getWindow())
        super.onCreate(bundle)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val intExtra = getIntent().getIntExtra(this.getString(R.string.extra_list_mode), 0)
        val arguments = Bundle()
        arguments.putInt(this.getString(R.string.extra_list_mode), intExtra)
        if (bundle == null) {
            val navController: NavController = Navigation.findNavController(this, R.id.fragmentContainerView)
            navController.popBackStack(R.id.nav_file_list, true)
            navController.navigate(R.id.nav_file_list, arguments)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (isFinishing()) {
            ConvertTaskManager.reset()
            ConvertTaskManager.convertedNames.clear()
            ConvertTaskManager.paused = false
            ConvertTaskManager.cancelled = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFinishActivity(event: ActionEvent?) {
        if (event != null && event.action == 7) {
            finish()
        }
    }

    companion object Launcher {
        init {
            StringDecoder.decode("", "")
        }

        fun start(activity: Activity) {
            val intent = Intent(activity, ToolsFilesActivity::class.java)
            intent.putExtra(activity.getString(R.string.extra_list_mode), 8)
            intent.putExtra(StringDecoder.decode("", ""), "")
            activity.startActivityForResult(intent, 10017)
        }

        fun startFromFragment(fragment: Fragment, toolType: Int, outputDir: String = "") {
            val intent = Intent(fragment.requireActivity(), ToolsFilesActivity::class.java)
            intent.putExtra(fragment.getString(R.string.extra_list_mode), toolType)
            intent.putExtra(StringDecoder.decode("", ""), outputDir)
            fragment.startActivityForResult(intent, 10017)
        }
    }
}

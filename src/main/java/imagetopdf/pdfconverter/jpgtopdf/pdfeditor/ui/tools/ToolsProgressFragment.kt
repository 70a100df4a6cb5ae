/*
 * Shows the progress of a task run by ConvertTaskManager and leaves the screen when the task
 * reports a result. onCreate reads the mode from the arguments into taskType. loadData registers
 * the shared callback with the manager and starts the task if it has not started yet. The callback
 * draws progress, opens the finished file on onIdChanged, or toasts and pops back on
 * onNameChanged. ConvertTaskManager.state is shared with the manager: it is replayed after the
 * fragment is recreated or resumed, and the callback resets it to 0 once a result has been
 * handled.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import app.base.BaseFragment
import app.dispatch.DispatchRunnable2
import app.export.DebugLog
import app.file.scan.FileCache
import app.image.io.StringDecoder
import kotlinx.coroutines.B_2
import androidx.navigation.fragment.NavHostFragment
import app.base.ThemedActivity
import app.prefs2.AppSettings
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.constant.IgnoreEncrypt
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.OnValueChangeListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

class ToolsProgressFragment : BaseFragment() {

	/**
	 * Mode copied from the arguments; 6 starts startConversion and 8 runs a merge, and it becomes
	 * null when there are no arguments.
	 */
	private var taskType: Int? = 0

	override fun onActivityCreated(bundle: Bundle?){
        super.onActivityCreated(bundle)
        // The bundle is non-null only when the fragment is being recreated; the restore below
        // replays the state directly, so no deferred replay is left pending.
        if (bundle != null) {
            pendingUpdate = false
            checkStateAndRestore()
        }
    }
	
	/**
	 * Set by the callback when a result arrives while the fragment is paused, and read in
	 * onResume.
	 */
	private var pendingUpdate = false

	// Re-delivers the current task state to the callback after the fragment is recreated.
	private fun checkStateAndRestore() {
		synchronized(SyncLock::class.java) {}
		// State 3 re-attaches the callback and redraws progress, 1 delivers firstId, 2 delivers
		// errorMessage, and 0 does nothing.
		val s = ConvertTaskManager.state
		if (s != 0) {
			if (s == 3) {
				ConvertTaskManager.callback = callback
				val progress = ConvertTaskManager.progress
				// Progress is capped here, so a stored 100 is redrawn as 99%.
				callback.onIndexChanged(if (progress >= 99) 99 else progress)
			} else if (s == 1) {
				callback.onIdChanged(ConvertTaskManager.firstId)
			} else if (s == 2) {
				callback.onNameChanged(ConvertTaskManager.errorMessage)
			}
		}
	}

	override fun onCreate(bundle: Bundle?){
        val act: Activity? = getActivity()
        // The navigation bar is recolored only when the host is a ThemedActivity.
        val activity: Activity? = if (act is ThemedActivity) act else null
        if (activity != null) {
            val settings = AppSettings.get(activity)
            if (settings.darkMode) {
                val color = resources.getColor(R.color.colorDarkMode)
                activity.window.setNavigationBarColor(color)
            } else {
                val color = resources.getColor(R.color.date)
                activity.window.setNavigationBarColor(color)
            }
        }
		super.onCreate(bundle)

        val argProvider: Bundle? = getArguments()
        // This stays null without arguments, which makes taskType null so that neither task branch
        // in startTaskIfNeeded runs.
        var mode: Int? = null
        if (argProvider != null) {
            val modeKey: String? = getContext()?.getString(R.string.extra_list_mode)
            // A missing key yields 0.
            mode = argProvider.getInt(modeKey, 0)
        }
		taskType = mode

		synchronized(SyncLock::class.java) {}
	}

	override fun onDestroy(){
        super.onDestroy()
        val act = getActivity()
        if (act != null) {
            // The callback is dropped only when the activity is finishing; on a configuration
            // change the manager keeps it until the new instance reassigns it.
            if (act.isFinishing()) {
                ConvertTaskManager.callback = null
            }
        }
        synchronized(SyncLock::class.java) {}
    }

	private val callback: OnValueChangeListener

	// Delivers a result that arrived while the fragment was in the background.
	override fun onResume() {
        super.onResume()
        // A result that arrived while the fragment was paused was deferred instead of navigating;
        // it is replayed here.
        if (pendingUpdate) {
            // Only states 1 and 2 are replayed here; once the callback handles one it sets state
            // to 0, so it is not delivered again.
            val s = ConvertTaskManager.state
            if (s != 0) {
                if (s == 1) {
                    callback.onIdChanged(ConvertTaskManager.firstId)
                } else if (s == 2) {
                    callback.onNameChanged(ConvertTaskManager.errorMessage)
                }
            }
        }
    }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?){}

	private lateinit var percentText: TextView
	private lateinit var messageText: TextView
	private lateinit var progressBar: ProgressBar
	private lateinit var animationView: LottieAnimationView

	override fun setupViews() {
        // This throws if it is called before the view exists.
        val rv = view!!
        percentText = rv.findViewById<TextView>(R.id.percentText)
        messageText = rv.findViewById<TextView>(R.id.messageText)
        progressBar = rv.findViewById<ProgressBar>(R.id.progressBar)
        animationView = rv.findViewById<LottieAnimationView>(R.id.animationView)
    }

	override fun getLayoutRes() = R.layout.fragment_progress

	init {
		StringDecoder.decode("OG84bDtQB28QciFzHT4OPg==", "ZklOYPzp")
		// callback is a val with no initializer, so it must be assigned here during construction.
		callback = object : OnValueChangeListener {
			override fun onIndexChanged(progress: Int){
                val f = this@ToolsProgressFragment
                if (!B_2.r(f.getActivity())) return
                // Values above 100 are ignored, and 100 shows as "100%".
                if (progress <= 100){
                    f.percentText.setText(progress.toString() + "%")
                    f.progressBar.progress = progress
                }
            }

			override fun onNameChanged(message: String?) {
                val f = this@ToolsProgressFragment
                if (!B_2.r(f.getActivity())){
					return
                }
                // Deferred while paused: the flag is set and onResume replays the state later.
                if (f.paused) {
                    f.pendingUpdate = true
                    return
                }
                // Clearing the state stops checkStateAndRestore and onResume from delivering this
                // result a second time.
                ConvertTaskManager.state = 0
				f.taskType.let{
					// In mode 6 an empty message means success and any other message is shown as
					// the failure reason; mode 8 always shows task_failed, and other modes show no
					// toast.
					if (it == 6){
						if (TextUtils.isEmpty(message))
							MessageUtils.showMessageToast(f.getActivity(), f.getString(R.string.operation_completed))
                        else
							MessageUtils.showMessageToast(f.getActivity(), f.getString(R.string.toast_unencrypt_failed, message))
                    } else if (it == 8) MessageUtils.showMessageToast(f.getActivity(), f.getString(R.string.task_failed))
                }
                val navC = NavHostFragment.findNavController(f)
                if (!navC.backStack.isEmpty()) {
                    val e = navC.currentDestination
                    // Popping the current destination inclusively removes this progress screen.
                    navC.popBackStack(e!!.id, true)
                }
            }

			override fun onIdChanged(id: Long?){
                val f = this@ToolsProgressFragment
                if (!B_2.r(f.getActivity())) return
                if (f.paused) {
                    f.pendingUpdate = true
                    return
                }
                ConvertTaskManager.state = 0
                synchronized(SyncLock::class.java){}
                val args = Bundle()
                val modeKey = f.getString(R.string.extra_list_mode)
                DebugLog.trace()
                // A null mode is passed on as 0.
                args.putInt(modeKey, f.taskType ?: 0)
                args.putLong(IgnoreEncrypt.getPdfIdKey(), id!!)
				val navC = NavHostFragment.findNavController(f)
				// The progress screen is popped before navigating, so pressing back from the
				// opened file does not return here.
				navC.popBackStack(R.id.nav_tools_progress_fragment, true)
				navC.navigate(R.id.nav_file_open, args)
            }
		}
	}

	override fun loadData() {
		var s = getString(R.string.preparing)
		// The label defaults to "preparing", and mode 8 shows "merging" instead.
		taskType?.let { if (8 == it) { s = getString(R.string.merging) }}
		messageText.setText(s)
		arguments?.getLong(IgnoreEncrypt.getPdfIdKey(), 0L)
		// The callback is registered before the task starts, so the first progress update reaches
		// it.
		ConvertTaskManager.callback = callback
		startTaskIfNeeded()
	}

	// Starts the task for the current mode unless it is already running.
    private fun startTaskIfNeeded(){
        // Nothing starts when activityRef is missing or its activity has been collected.
        val ref = activityRef
        if (ref == null){
			return
        }
        if (ref.get() == null) return
        animationView.playAnimation()
		taskType.let{
			if (it == 6){
				// Progress 0 means the task has not begun; a recreated fragment whose task is
				// already running does not start it again.
				if (ConvertTaskManager.progress == 0){
					ConvertTaskManager.startConversion(requireActivity(), 0)
				}
			} else if (it == 8){
				if (ConvertTaskManager.progress == 0) {
					val act = getActivity()
					synchronized(SyncLock::class.java) {}
					// For a merge, the start time is recorded and message 10 is sent to the
					// manager's handler. The work then runs on the default executor with the
					// "Merge" cache directory as its output.
					ConvertTaskManager.startTime = System.currentTimeMillis()
					ConvertTaskManager.handler.sendEmptyMessage(10)
					val outputDir = FileCache.getCacheDir(PdfApplication.instance, "Merge")
					ExecutorManager.getDefaultExecutor().execute(DispatchRunnable2(9, outputDir, act))
				}
			}
		}
	}
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools

import actions.FragmentTaskRunnable
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.conversion.BaseFileFragment
import app.adapters.DualCallbackAdapter
import app.ui.anim.ClickRunnable
import app.analytics.AnalyticsEvents
import app.analytics.FilterResultListener
import app.analytics.PdfSearchFilter
import device.DeviceInfo
import app.event.FinishScanPdfEvent
import handlers.DialogActionRunnable
import app.background2.TaskDispatchRunnable
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.constant.IgnoreEncrypt
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PageListActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StatusDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FormatPickerDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConfirmDialog2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.TaskDispatcher
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.OnListLoadedCallback
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PendingPageList
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.SelectionCache
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SystemBarUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ToastUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.DialogConfirmCallback
import listeners.InsetsPaddingListener
import app.dispatch.LayoutRunnable
import app.export.DebugLog
import model.FileItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionChecker
import app.json.JsonHelper
import app.file.scan.TaskRunnable
import app.file.scan.Connectivity
import app.image.io.StringDecoder
import tasks.IndexedTaskRunnable
import tracking.EventLogger

class ToolsFilesFragment : BaseFileFragment(), View.OnClickListener, OnListLoadedCallback,
    TextWatcher, TextView.OnEditorActionListener, FilterResultListener {

    @JvmField var optionCard: CardView? = null
    var actionButton: TextView? = null
    @JvmField var selectionBar: FrameLayout? = null
    var summaryText: TextView? = null
    @JvmField var rootLayout: ConstraintLayout? = null
    var searchEditText: EditText? = null
    var searchBarLayout: FrameLayout? = null
    @JvmField var searchOpenButton: ImageView? = null
    var selectedCountView: TextView? = null
    var searchClearButton: ImageView? = null

    /** True while a picked PDF is being opened (MuPDFCore) to probe for a password. */
    @Volatile
    var wasInitialized = false

    /** True while the search bar is open (the list shows search results). */
    var hasLoaded = false

    /** Mode 8 preselects the files handed in once, on the first filter result. */
    var canShowHint = true

    /** A reload waits for the storage permission; onResume runs it. */
    var reloadPending = false

    /** Time of the last storage request, to tell a quick second tap. */
    var lastEventTime = 0L

    /** The storage access dialog on screen, if any. */
    var currentDialog: android.app.Dialog? = null

    companion object {
        const val defaultIndex = 0
    }

    val refreshDelayMs = 300L
    var lastFilterCount = 0
    var lastFilterTime = 0L
    val refreshRunnable = ClickRunnable(this, 16)

    init {
        StringDecoder.decode("", "")
    }

    override fun getListType(): Int {
        return if (hasLoaded) 2 else 4
    }

    override fun onActivityResult(requestCode: Int, mode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, mode, intent)
        synchronized(SyncLock::class.java) {}
        if (requestCode == 10010) {
            if (mode != 20004) {
                if (mode == 20005) {
                    val pdfId = if (intent != null) {
                        intent.getLongExtra(IgnoreEncrypt.getPdfIdKey(), 0L)
                    } else {
                        null
                    }
                    val bundle = Bundle()
                    bundle.putLong(IgnoreEncrypt.getPdfIdKey(), pdfId ?: 0L)
                    bundle.putInt(getString(2131886628), listMode)
                    if (activityRef != null) {
                        val activity = activityRef!!.get()
                        if (activity != null) {
                            val controller = Navigation.findNavController(activity, R.id.fragmentContainerView)
                            controller.popBackStack(2131362953, true)
                            controller.navigate(2131362956, bundle)
                        }
                    }
                }
            } else if (activityRef != null) {
                val activity = activityRef!!.get()
                if (activity != null) {
                    activity.onBackPressed()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val modeKey = arguments?.getInt(getString(2131886628)) ?: 1
        isFromHome = true
        listMode = modeKey
        if (activityRef != null) {
            val activity = activityRef!!.get()
            if (activity != null) {
                if (savedInstanceState == null || PdfApplication.initState != -1) {
                    val modeName = ModeNames.getModeName(listMode)
                    if (modeName.length > 0) {
                        AnalyticsEvents.logEvent(activity, StringDecoder.decode("", ""), modeName)
                    }
                } else {
                    // Restored after the process was recreated: restart from the main screen
                    startActivity(Intent(activity, MainActivity::class.java))
                    activity.finish()
                    return
                }
            }
        }
        if (savedInstanceState != null) {
            ignoreTextChange = true
        }
    }

    override fun loadData() {
        reloadData()
    }

    override fun reloadData() {
        if (activityRef != null) {
            val activity = activityRef!!.get()
            if (activity != null) {
                when (listMode) {
                    1, 2, 5 -> {
                        val helper = AdLoadState.getInstance(activity)
                        helper.executor.execute(LayoutRunnable(helper, this))
                    }
                    3 -> {
                        val helper = AdLoadState.getInstance(activity)
                        Executors.newSingleThreadExecutor().execute(TaskRunnable(helper, this))
                    }
                    4 -> {
                        val helper = AdLoadState.getInstance(activity)
                        Executors.newSingleThreadExecutor().execute(TaskDispatcher(helper, this))
                    }
                    6, 7, 8, 11, 12, 13 -> {
                        val helper = AdLoadState.getInstance(activity)
                        helper.executor.execute(TaskDispatcher(1, helper, this))
                    }
                    9 -> {
                        val helper = AdLoadState.getInstance(activity)
                        helper.executor.execute(IndexedTaskRunnable(8, helper, this))
                    }
                    10 -> {
                        val helper = AdLoadState.getInstance(activity)
                        helper.executor.execute(TaskDispatchRunnable(4, helper, this))
                    }
                }
            }
        }
    }

    override fun hideLoadingView() {
        val handler = pollHandler
        handler.removeCallbacks(refreshRunnable)
        ThreadUtil.post(FragmentTaskRunnable(this, 15))
    }

    override fun updateSelectionAfterResult(item: FileItem?, check: Boolean) {
        if (!isReadyToLoad()) {
            return
        }
        super.updateSelectionAfterResult(item, check)
        updateSelectionUi()
    }

    fun showOptionsDialog() {
        if (!isReadyToLoad()) {
            return
        }
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            val dialog = FormatPickerDialog(fragmentActivity, StringDecoder.decode("", ""))
            dialog.callback = DualCallbackAdapter(this, fragmentActivity)
            dialog.show()
        }
    }

    fun requestScan() {
        reloadPending = false
        val sdkVersion = Build.VERSION.SDK_INT
        val handler = pollHandler
        val pollMessageId = pollMessageId
        if (sdkVersion >= 30) {
            pendingRequest = 9
            PermissionChecker.requestAllFilesAccessFromFragment(this)
            handler.sendEmptyMessageDelayed(pollMessageId, 500L)
        } else if (settingsRequired) {
            pendingRequest = 9
            PermissionChecker.requestAllFilesAccessFromFragment(this)
            handler.sendEmptyMessageDelayed(pollMessageId, 500L)
        } else {
            lastEventTime = System.currentTimeMillis()
            requestStoragePermission(-1, 9)
        }
    }

    fun updateTitle(selectionSize: Int) {
        val mode = listMode
        if (mode == 6 || mode == 8) {
            var title = getString(2131886798)
            if (hasLoaded) {
                synchronized(SyncLock::class.java) {}
                val pattern = StringDecoder.decode("", "")
                val total = String.format(LocaleManager.getAppLocale(), StringDecoder.decode("", ""), selectionSize)
                title = String.format(pattern, title, total)
            }
            actionButton?.text = title
        }
    }

    fun updateSelectionUi() {
        if (isReadyToLoad()) {
            val mode = listMode
            val selection = selectedList
            if (mode == 6) {
                if (actionButton != null) {
                    actionButton?.isEnabled = selection.isNotEmpty()
                }
            } else if (mode == 8 && actionButton != null) {
                actionButton?.isEnabled = selection.size > 1
            }
            if (summaryText != null) {
                summaryText?.text = if (selection.isNotEmpty()) {
                    getString(2131887073, selection.size.toString())
                } else {
                    getString(2131886717)
                }
            }
            updateTitle(selection.size)
        }
    }

    override fun onResume() {
        super.onResume()
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        val activity = activity
        if (activity != null) {
            val granted = PermissionChecker.hasStoragePermissions(activity)
            val polling = AdLoadState.getInstance(activity).loading
            DebugLog.log()
            if (granted) {
                if (!polling && reloadPending) {
                    reloadData()
                } else {
                    val handler = pollHandler
                    handler.removeCallbacks(refreshRunnable)
                    handler.postDelayed(refreshRunnable, refreshDelayMs)
                }
            } else if (polling) {
                val handler = pollHandler
                handler.removeCallbacks(refreshRunnable)
                handler.postDelayed(refreshRunnable, refreshDelayMs)
            } else {
                reloadData()
            }
        }
        if (PendingPageList.state == 2) {
            if (PendingPageList.item != null) {
                val context = this.activity
                val fileId = PendingPageList.item?.id ?: -1L
                PageListActivity.LAUNCHER.start(context, fileId)
            }
            PendingPageList.data = null
            PendingPageList.state = 0
            PendingPageList.item = null
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (TextUtils.isEmpty(searchEditText?.text)) {
            ignoreTextChange = false
        } else {
            searchOpenButton?.performClick()
        }
    }

    override fun onResults(items: ArrayList<*>?, spanCache: HashMap<*, *>?) {
        val filterValues = items as ArrayList<FileItem>?
        val highlightSpanMap = spanCache as HashMap<String, CharSequence>?
        if (isAdded && activity != null) {
            if (!activity!!.isDestroyed) {
                EventLogger.log(
                    context,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""))
                if (filterValues != null && filterValues.size > 0) {
                    adapter!!.setHighlights(highlightSpanMap)
                    adapter!!.updateItems(filterValues, sorter, false)
                    placeholderView!!.visibility = View.GONE
                    recyclerView?.visibility = View.VISIBLE
                    selectedCountView?.text = if (filterValues.size == 1) {
                        getString(2131887071, "" + filterValues.size)
                    } else {
                        getString(2131887072, "" + filterValues.size)
                    }
                    if (selectedCountView != null) {
                        var visibility = 0
                        if (TextUtils.isEmpty(searchEditText?.text)) {
                            visibility = 8
                        }
                        selectedCountView?.visibility = visibility
                    }
                } else {
                    placeholderView!!.visibility = View.VISIBLE
                    if (hasLoaded) {
                        infoText?.setText(2131886649)
                    } else {
                        infoText?.setText(2131886641)
                    }
                    recyclerView?.visibility = View.GONE
                    selectedCountView?.visibility = View.GONE
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (TextUtils.isEmpty(s)) {
            selectedCountView?.visibility = View.GONE
            searchClearButton?.visibility = View.GONE
        } else {
            searchClearButton?.visibility = View.VISIBLE
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onListLoaded(loadedItems: ArrayList<FileItem>) {
        if (!isReadyToLoad()) {
            return
        }
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        try {
            if (PermissionChecker.hasStoragePermissions(activity)) {
                if ((loadedItems.isEmpty() || lastFilterCount == loadedItems.size) && AdLoadState.getInstance(activity).loading) {
                    return
                }
            } else {
                lastFilterCount = loadedItems.size
            }
            val selectedItems = AtomicReference<ArrayList<FileItem>?>()
            val mode = listMode
            if (mode == 8) {
                selectedItems.set(ArrayList(SelectionCache.selectedItems))
                val selectedIds = ArrayList<Long>()
                for (item in selectedItems.get()!!) {
                    selectedIds.add(item.id)
                }
                // Drop missing files and the ones already selected; the selection goes to the top
                val removedItems = ArrayList<FileItem>()
                for (item in loadedItems) {
                    if (item.isLocalFile() && !item.getFile().exists() || selectedIds.contains(item.id)) {
                        removedItems.add(item)
                    }
                }
                DebugLog.log()
                loadedItems.removeAll(removedItems)
                loadedItems.addAll(defaultIndex, selectedItems.get()!!)
            } else if (mode == 6 || mode == 7) {
                val removedItems = ArrayList<FileItem>()
                for (item in loadedItems) {
                    if (item.isLocalFile() && !item.getFile().exists()) {
                        removedItems.add(item)
                    }
                }
                loadedItems.removeAll(removedItems)
                DebugLog.log()
            }
            // The scan reports on its worker thread; the list that search and the adapter read on
            // the main thread is refilled there.
            CoroutineScope(Dispatchers.Main).launch {
                items.clear()
                items.addAll(loadedItems)
            }
            CoroutineScope(Dispatchers.IO).launch {
                // Wait out the rest of the refresh delay before showing the list
                val elapsed = System.currentTimeMillis() - lastFilterTime
                val wait = if (elapsed > refreshDelayMs) 0L else refreshDelayMs - (System.currentTimeMillis() - lastFilterTime)
                delay(wait)
                hideLoadingView()
                CoroutineScope(Dispatchers.Main).launch(
                    block = ToolsFilesFragmentOnFilterResultClosure2x1(this@ToolsFilesFragment, selectedItems))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onItemClick(item: FileItem, position: Int) {
        if (wasInitialized) {
            StringDecoder.decode("", "")
            synchronized(SyncLock::class.java) {}
            return
        }
        super.onItemClick(item, position)
        if (fileMissing) {
            fileMissing = false
            return
        }
        if (!isFromHome) {
            return
        }
        val mode = listMode
        if (mode == 6 || mode == 8) {
            if (selectedList.contains(item)) {
                adapter?.removeItem(item, position)
                updateSelectionAfterResult(item, false)
            } else {
                if (JsonHelper.isParsed(item.settingsJson)) {
                    if (JsonHelper.getPageCount(item.settingsJson) < 0) {
                        adapter?.removeItem(item, position)
                        ToastUtils.show(activity, getString(2131886337))
                        return
                    }
                    if (item.isLocked) {
                        if (listMode == 8 && !TextUtils.isEmpty(SelectionCache.passwordMap[item.id])) {
                            updateSelectionAfterResult(item, true)
                            adapter?.addItem(item)
                        } else {
                            showActionConversionDialog(item, 3)
                        }
                    } else {
                        updateSelectionAfterResult(item, true)
                    }
                    return
                }
                ExecutorManager.getDefaultExecutor().execute(ToolsTaskRunnable(this, position, defaultIndex, item))
                return
            }
        } else if (mode != 7) {
            AnalyticsEvents.logEvent(
                activity,
                StringDecoder.decode("", ""),
                ModeNames.getModeName(listMode))
        } else {
            AnalyticsEvents.logEvent(
                activity,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""))
            if (JsonHelper.isParsed(item.settingsJson)) {
                if (JsonHelper.getPageCount(item.settingsJson) >= 0) {
                    if (item.isLocked) {
                        showActionConversionDialog(item, 5)
                    } else {
                        prepareAndOpen2(item, "")
                    }
                } else {
                    ToastUtils.show(activity, getString(2131886337))
                }
                return
            }
            ExecutorManager.getDefaultExecutor().execute(PdfOpenRunnable(this, item))
        }
    }

    override fun onPermissionDenied(result: Int) {
        super.onPermissionDenied(result)
        synchronized(SyncLock::class.java) {}
        if (result == 9) {
            val activity = activity
            if (activity != null) {
                reloadPending = true
                pollHandler.removeCallbacks(refreshRunnable)
                pollHandler.postDelayed(refreshRunnable, refreshDelayMs)
                AdLoadState.getInstance(activity).scan(null, true)
            }
        }
    }

    override fun onClick(view: View?) {
        val itemId = view?.id
        if (itemId == 2131362639) {
            if (activityRef != null) {
                val activity = activityRef!!.get()
                if (activity != null) {
                    activity.onBackPressed()
                }
            }
        } else if (itemId == 2131362253 || itemId == 2131363565) {
            requestScan()
        } else if (itemId == 2131362736) {
            StringDecoder.decode("", "")
            synchronized(SyncLock::class.java) {}
            hasLoaded = true
            summaryText?.visibility = View.GONE
            searchOpenButton?.visibility = View.GONE
            optionCard?.visibility = View.GONE
            searchBarLayout?.visibility = View.VISIBLE
            searchEditText?.requestFocus()
            ScreenUtils.getInstance()
            if (searchEditText != null) {
                val inputManager = searchEditText!!.getContext().getApplicationContext()
                    .getSystemService(StringDecoder.decode("", "")) as InputMethodManager
                inputManager.showSoftInput(searchEditText, 0)
            }
            reloadData()
            updateTitle(selectedList.size)
        } else if (itemId == 2131363030) {
            searchEditText?.setText("")
            ScreenUtils.getInstance()
            ScreenUtils.hideKeyboard(searchEditText)
            searchEditText?.clearFocus()
        } else if (itemId == 2131363586) {
            if (activityRef != null) {
                val activity = activityRef!!.get()
                if (activity != null) {
                    AnalyticsEvents.logEvent(
                        activity,
                        StringDecoder.decode("", ""),
                        ModeNames.getModeName(listMode) + "_" + selectedList.size
                    )
                    val mode = listMode
                    if (mode == 6) {
                        if (!PermissionChecker.hasStoragePermissions(activity)) {
                            if (Connectivity.isAndroid11OrLater()) {
                                CoroutineScope(Dispatchers.IO).launch {
                                    val canReadAll = AtomicReference<Boolean?>(true)
                                    selectedList?.forEach {
                                        if (it != null && !it.getFile().canRead()) {
                                            canReadAll.set(false)
                                        }
                                    }
                                    launch(Dispatchers.Main,
                                        block = ToolsFilesFragmentOnClickClosure2x1x2(canReadAll, this@ToolsFilesFragment))
                                }
                            } else {
                                requestStoragePermission(4, 1)
                            }
                            return
                        }
                        showOptionsDialog()
                    } else if (mode == 8) {
                        val selection = SelectionCache.selectedItems
                        selection.clear()
                        selection.addAll(selectedList)
                        val bundle = Bundle()
                        bundle.putInt(getString(2131886628), listMode)
                        val controller = NavHostFragment.findNavController(this@ToolsFilesFragment)
                        controller.popBackStack(2131362957, true)
                        controller.navigate(2131362957, bundle)
                    }
                }
            }
        }
    }

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == 0 || actionId == 3) {
            val text = view!!.text.toString()
            var start = 0
            var end = text.length - 1
            var skipWhitespace = false
            while (start <= end) {
                val isWhitespace = text[if (!skipWhitespace) start else end] <= ' '
                if (skipWhitespace) {
                    if (!isWhitespace) {
                        break
                    }
                    end--
                } else if (!isWhitespace) {
                    skipWhitespace = true
                } else {
                    start++
                }
            }
            val query = text.subSequence(start, end + 1).toString()
            if (!TextUtils.isEmpty(query)) {
                val filter = PdfSearchFilter()
                filter.items = ArrayList<FileItem>()
                filter.spanCache = HashMap<Any, Any>()
                filter.items = items
                filter.listener = this
                filter.filter(query)
            }
            ScreenUtils.getInstance()
            ScreenUtils.hideKeyboard(searchEditText)
            searchEditText?.clearFocus()
            return true
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFinishScanPdf(event: FinishScanPdfEvent?) {
        if (event == null) {
            return
        }
        synchronized(SyncLock::class.java) {}
        reloadData()
    }

    var ignoreTextChange = false
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (TextUtils.isEmpty(s.toString())) {
            val list = items
            recyclerView?.visibility = View.VISIBLE
            adapter!!.setHighlights(null)
            adapter!!.updateItems(list, sorter, false)
            placeholderView!!.visibility = View.GONE
        } else {
            if (ignoreTextChange) {
                ignoreTextChange = false
                return
            }
            val filter = PdfSearchFilter()
            filter.items = ArrayList<FileItem>()
            filter.spanCache = HashMap<Any, Any>()
            filter.items = items
            filter.listener = this
            filter.filter(s)
        }
    }

    override fun showStorageDialog(type: Int) {
        if (activity != null) {
            val activity = activity ?: return
            if (Connectivity.isAndroid11OrLater()) {
                currentDialog = StatusDialog(activity, DialogConfirmCallback(this, 12))
                if (!currentDialog!!.isShowing) {
                    currentDialog?.show()
                }
            } else {
                // A second request right after the last one goes straight to the scan
                if (System.currentTimeMillis() - lastEventTime < 300L) {
                    StringDecoder.decode("", "")
                    synchronized(SyncLock::class.java) {}
                    lastEventTime = System.currentTimeMillis()
                    requestScan()
                    return
                }
                val callback = DialogActionRunnable(this, 15)
                val helper = ConfirmDialog2(activity)
                helper.context = activity
                helper.callback = callback
                currentDialog = helper
                if (!helper.isShowing) {
                    currentDialog?.show()
                }
            }
        }
    }

    override fun setupViews() {
        super.setupViews()
        if (DeviceInfo.isEdgeToEdge()) {
            val insetsRoot = view?.findViewById<View>(2131362203)
            if (insetsRoot != null) {
                val helper = InsetsPaddingListener(insetsRoot)
                ViewCompat.setOnApplyWindowInsetsListener(insetsRoot, helper)
            }
        } else {
            val toolbarView = view?.findViewById<View>(2131363238)
            val params = toolbarView?.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = SystemBarUtils.getStatusBarHeight(context)
            toolbarView?.layoutParams = params
        }
        val fragmentView = requireView()
        loadingView = fragmentView.findViewById<View>(2131362195)
        placeholderView = fragmentView.findViewById<View>(2131362872)
        infoText = fragmentView.findViewById<View>(2131363540) as TextView
        searchBarLayout = fragmentView.findViewById<View>(2131362532) as FrameLayout
        searchEditText = fragmentView.findViewById<View>(2131363031) as EditText
        searchClearButton = fragmentView.findViewById<View>(2131363030) as ImageView
        searchClearButton?.setOnClickListener(this)
        selectedCountView = fragmentView.findViewById<View>(2131363659) as TextView
        rootLayout = fragmentView.findViewById<View>(2131362198) as ConstraintLayout
        optionCard = fragmentView.findViewById<View>(2131362253) as CardView
        optionCard?.setOnClickListener(this)
        val scanButton = fragmentView.findViewById<View>(2131363565) as TextView
        scanButton.setOnClickListener(this)
        val hintText = fragmentView.findViewById<View>(2131363515) as TextView
        hintText.setText(2131886233)
        searchEditText?.addTextChangedListener(this)
        searchEditText?.setOnEditorActionListener(this)
        summaryText = fragmentView.findViewById<View>(2131363685) as TextView
        searchOpenButton = fragmentView.findViewById<View>(2131362736) as ImageView
        searchOpenButton?.setOnClickListener(this)
        selectionBar = fragmentView.findViewById<View>(2131362520) as FrameLayout
        actionButton = fragmentView.findViewById<View>(2131363586) as TextView
        actionButton?.setOnClickListener(this)
        if (listMode == 6 || listMode == 8) {
            selectionBar?.visibility = View.VISIBLE
            summaryText?.setText(2131886717)
        } else {
            summaryText?.setText(2131886854)
        }
        val backButton = fragmentView.findViewById<View>(2131362639)
        backButton.setOnClickListener(this)
    }

    override fun getLayoutRes(): Int {
        return 2131558576
    }

    override fun updateListView() {
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        if (hasLoaded) {
            try {
                if (searchEditText != null) {
                    val query = searchEditText?.text.toString()
                    ">>>>>checkSearch>>>>filterStr = ".plus(query)
                    DebugLog.log()
                    if (!TextUtils.isEmpty(query)) {
                        val items = items
                        val filter = PdfSearchFilter()
                        filter.items = ArrayList<FileItem>()
                        filter.spanCache = HashMap<Any, Any>()
                        filter.items = items
                        filter.listener = this
                        filter.filter(query)
                    } else if (recyclerView != null && adapter != null && placeholderView != null) {
                        recyclerView?.visibility = View.VISIBLE
                        adapter!!.updateItems(items, sorter, false)
                        placeholderView!!.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    object ModeNames {
        fun getModeName(mode: Int): String {
            return when (mode) {
                1 -> StringDecoder.decode("", "")
                2 -> StringDecoder.decode("", "")
                3 -> StringDecoder.decode("", "")
                4 -> StringDecoder.decode("", "")
                5 -> StringDecoder.decode("", "")
                6 -> StringDecoder.decode("", "")
                7 -> StringDecoder.decode("", "")
                8 -> StringDecoder.decode("", "")
                9 -> StringDecoder.decode("", "")
                10 -> StringDecoder.decode("", "")
                11 -> StringDecoder.decode("", "")
                12 -> StringDecoder.decode("", "")
                13 -> StringDecoder.decode("", "")
                else -> ""
            }
        }
    }
}

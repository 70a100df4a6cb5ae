package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools

import app.background.ActionHandler
import app.picker.grid.SelectedFilesAdapter
import app.analytics.AnalyticsEvents
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import device.DeviceInfo
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LoadingDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StorageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.SwipeActionCallback
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SystemBarUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener
import app.dispatch2.SwitchDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.FileItem
import permission.PermissionChecker
import app.prefs2.AppSettings
import app.prefs2.AppSettings2
import app.file.scan.Connectivity
import app.image.io.StringDecoder
import java.io.File

class ToolsSelectedFragment : BaseFragment(), View.OnClickListener {
    lateinit var fileList: RecyclerView
    lateinit var backButton: ImageView
    lateinit var selectedCountView: TextView
    var mode = 0
    val logTag = StringDecoder.decode("", "")
    val adapterHolder = lazy { SelectedFilesAdapter(this, true) }
    val adapter: SelectedFilesAdapter? by adapterHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsEvents.logEvent(activity, StringDecoder.decode("",""),StringDecoder.decode("",""))
    }

    override fun onPermissionGranted(requestCode: Int) {
        doPreMerge()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBackMainTool -> {
                activity?.onBackPressed()
            }

            R.id.tvSelectedCount -> {
                if (!isReadyToLoad()) return
                val host = activity ?: return
                AnalyticsEvents.logEvent(activity, StringDecoder.decode("",""),ConvertTaskManager.queue.size.toString())
                if (!PermissionChecker.hasStoragePermissions(host)) {
                    if (Connectivity.isAndroid11OrLater()) {
                        // Without the permission, go on only if every selected file can still be read
                        CoroutineScope(Dispatchers.IO).launch {
                            var allFileReadEnable = true
                            adapter?.items?.forEach { item ->
                                if (item != null && !item.getFile().canRead()) {
                                    allFileReadEnable = false
                                }
                            }
                            launch(Dispatchers.Main) {
                                if (allFileReadEnable) {
                                    doPreMerge()
                                } else {
                                    requestStoragePermission(4, -1)
                                }
                            }
                        }
                    } else {
                        requestStoragePermission(4, -1)
                    }
                    return
                }
                doPreMerge()
            }

            R.id.btn_clear -> {
                AnalyticsEvents.logEvent(activity, StringDecoder.decode("",""),StringDecoder.decode("",""))
                if (adapter?.changed == true) {
                    ConvertTaskManager.queue.clear()
                    ConvertTaskManager.queue.addAll(adapter?.items ?: emptyList())
                }
                val args = Bundle()
                args.putInt(getString(R.string.extra_list_mode), mode)
                NavHostFragment.findNavController(this).navigate(R.id.action_clear_selected,args)
            }
        }
    }

    override fun setupViews() {
        mode = arguments?.getInt(getString(R.string.extra_list_mode), 0) ?: 0
        view!!.findViewById<View>(R.id.ivBackMainTool).setOnClickListener(this)
        backButton = (view!!.findViewById<View>(R.id.btn_clear) as ImageView).apply {
            setOnClickListener(this@ToolsSelectedFragment)
        }
        selectedCountView = (view!!.findViewById<View>(R.id.tvSelectedCount) as TextView).apply {
            setOnClickListener(this@ToolsSelectedFragment)
        }
        fileList = view!!.findViewById<View>(R.id.groupList) as RecyclerView
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_selected_files
    }

    override fun loadData() {
        if (DeviceInfo.isEdgeToEdge()) {
            val content = view?.findViewById<View>(R.id.contentLayout)
            if (content != null) {
                ViewCompat.setOnApplyWindowInsetsListener(content, SwitchDispatcher(content, 13))
            }
        } else {
            val topPane = view?.findViewById<View>(R.id.topPane)
            val params = topPane?.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = SystemBarUtils.getStatusBarHeight(context)
            topPane?.layoutParams = params
        }
        updateSelectedCount()
        fileList.setHasFixedSize(true)
        adapter?.apply {
            listener = object : SelectedFilesAdapter.OnItemClickListener {
                override fun onFileRemoved(item: FileItem) {
                    ConvertTaskManager.queue.remove(item)
                    updateSelectedCount()
                }
            }
            val itemTouchHelper = ItemTouchHelper(SwipeActionCallback(this, 2, false))
            itemTouchHelper.attachToRecyclerView(fileList)
            this.touchHelper = itemTouchHelper
            fileList.adapter = this
        }
        val showGuide = AppSettings.getInstance().openCount < 2
                || AppSettings.getInstance(context).premium && AppSettings2.getInstance(context).rated
        if (showGuide) {
            LoadingDialog(activity).apply {
                recyclerView = fileList
                logoView = backButton
                show()
            }
        }
    }

    fun doPreMerge() {
        if (ThrottledClickListener.isRepeatedView(65314)) return
        CoroutineScope(Dispatchers.IO).launch {
            if (!isReadyToLoad()) return@launch
            var totalSize = 0L
            adapter?.items?.forEach { item ->
                if (item.size > 0L) {
                    totalSize += item.size
                } else if (!TextUtils.isEmpty(item.path)) {
                    totalSize += File(item.path).length()
                }
            }
            StorageDialog.checkStorage(activity, totalSize, ActionHandler(this@ToolsSelectedFragment, 11))
        }
    }

    fun updateSelectedCount() {
        val size = ConvertTaskManager.queue.size
        selectedCountView.text = getString(R.string.selected_files, size.toString())
        selectedCountView.isEnabled = size > 1
    }
}

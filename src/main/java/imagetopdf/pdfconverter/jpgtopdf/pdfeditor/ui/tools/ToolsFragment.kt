package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools

import app.dispatch.BuilderAppender
import adapter.FunctionItemAdapter
import app.analytics.AnalyticsEvents
import app.base.BaseFragment
import app.prefs2.AppSettings
import app.prefs2.FeatureFlags
import app.image.io.StringDecoder
import device.DeviceInfo
import app.event.ImportEvent
import app.event.FinishScanPdfEvent
import app.dispatch2.SwitchDispatcher
import app.dispatch.StringUtils
import lists.AdapterDataSetter
import state.AppState
import app.util.ImageItem
import device.MemoryUtil
import app.preview.PreviewLauncher
import app.sharehandler.SharedFileImporter
import tracking.EventLogger

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PickerImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FunctionFeedbackDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LoadingDialogManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.TaskDispatcher
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.fileimport.ToolsFileImportActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SystemBarUtils

import kotlinx.coroutines.B_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ToolsFragment : BaseFragment(), View.OnClickListener {

    lateinit var viewModel: ToolsViewModel

    private var toolsGrid: RecyclerView? = null
    private var importGrid: RecyclerView? = null
    private var editGrid: RecyclerView? = null

    override fun getLayoutRes(): Int {
        return 2131558575
    }

    public override fun setupViews() {
        requireView().findViewById<View>(R.id.backIv)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.ivClose)?.setOnClickListener(this)
        toolsGrid = requireView().findViewById(R.id.rvTools)
        importGrid = requireView().findViewById(R.id.rvImport)
        editGrid = requireView().findViewById(R.id.rvEdit)

        val text = requireView().findViewById<TextView>(R.id.tvPremium)
    }

    override fun loadData() {
        if (DeviceInfo.isEdgeToEdge()) {
            val target = view?.findViewById<View>(2131362203)
            if (target != null) {
                ViewCompat.setOnApplyWindowInsetsListener(target, SwitchDispatcher(target, 16))
            }
        } else {
            val container = view?.findViewById<View>(2131363238)
            val marginParams = container?.layoutParams as ConstraintLayout.LayoutParams
            marginParams.topMargin = SystemBarUtils.getStatusBarHeight(requireContext())
            container?.layoutParams = marginParams
        }
        val manager: LinearLayoutManager = GridLayoutManager(requireContext(), 3)
        manager.orientation = 1
        toolsGrid?.layoutManager = manager

        val toolsAdapter = FunctionItemAdapter(requireContext()).apply {
            this.listener = object : FunctionItemAdapter.OnItemClickListener {
                override fun onItemClick(e: ImageItem) {
                    val fragment = this@ToolsFragment
                    when (e.kind) {
                        0 -> {
                            val activity = fragment.activityRef?.get() ?: return
                            val intent = Intent(activity, PickerImageActivity::class.java)
                            intent.putExtra(
                                StringDecoder.decode("", ""),
                                MemoryUtil.isAdEnabled(activity)
                            )
                            intent.putExtra(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            fragment.startActivity(intent)
                            AnalyticsEvents.logEvent(
                                activity,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            AnalyticsEvents.recordEntry(activity, StringDecoder.decode("", ""))
                            AnalyticsEvents.recordEntryType(activity, StringDecoder.decode("", ""))
                        }
                        9 -> {
                            AnalyticsEvents.logEvent(
                                fragment.activityRef!!.get(),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            ToolsFilesActivity.startFromFragment(fragment, 7)
                        }
                        11 -> {
                            AnalyticsEvents.logEvent(
                                fragment.activityRef!!.get(),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            ToolsFilesActivity.startFromFragment(
                                fragment,
                                9,
                                StringDecoder.decode("", "")
                            )
                        }
                        16 -> {
                            AnalyticsEvents.logEvent(
                                fragment.activityRef!!.get(),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            ToolsFilesActivity.startFromFragment(
                                fragment,
                                13,
                                StringDecoder.decode("", "")
                            )
                        }
                        13 -> {
                            AnalyticsEvents.logEvent(
                                fragment.activityRef!!.get(),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            ToolsFilesActivity.startFromFragment(
                                fragment,
                                10,
                                StringDecoder.decode("", "")
                            )
                        }
                        14 -> {
                            AnalyticsEvents.logEvent(
                                fragment.activityRef!!.get(),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            ToolsFilesActivity.startFromFragment(
                                fragment,
                                11,
                                StringDecoder.decode("", "")
                            )
                        }
                        else -> {
                            return
                        }
                    }
                }
            }
        }
        toolsGrid?.adapter = toolsAdapter
        viewModel.toolsList.observe(
            viewLifecycleOwner,
            FunctionObserver(AdapterListSetter(toolsAdapter, 0))
        )

        val importManager: LinearLayoutManager = GridLayoutManager(requireContext(), 3)
        importManager.orientation = 1
        importGrid?.layoutManager = importManager

        val importAdapter = FunctionItemAdapter(requireContext()).apply {
            this.listener = object : FunctionItemAdapter.OnItemClickListener {
                override fun onItemClick(e: ImageItem) {
                    when (e.kind) {
                        1 -> {
                            CoroutineScope(Dispatchers.IO).launch(
                                block = ToolsFragmentInitViewsOnToolsClickClosure3x1(this@ToolsFragment)
                            )
                        }
                        2 -> {
                            AnalyticsEvents.logEvent(
                                this@ToolsFragment.activityRef!!.get(),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            val activity = this@ToolsFragment.activityRef?.get() ?: return
                            StringDecoder.decode("", "")
                            synchronized(SyncLock::class.java) {}
                            this@ToolsFragment.startActivityForResult(
                                Intent(activity, ToolsFileImportActivity::class.java),
                                10020,
                                null
                            )
                        }
                        12 -> {
                            CoroutineScope(Dispatchers.IO).launch(
                                block = ToolsFragmentInitViewsOnToolsClickClosure3x2(this@ToolsFragment)
                            )
                        }
                        15 -> {
                            AnalyticsEvents.logEvent(
                                this@ToolsFragment.activityRef!!.get(),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            ToolsFilesActivity.startFromFragment(this@ToolsFragment, 12)
                        }
                        else -> {
                            return
                        }
                    }
                }
            }
        }
        importGrid?.adapter = importAdapter
        viewModel.importList.observe(
            viewLifecycleOwner,
            FunctionObserver(AdapterItemsSetter(importAdapter))
        )

        val layoutManager: LinearLayoutManager = GridLayoutManager(requireContext(), 3)
        layoutManager.orientation = 1
        editGrid?.layoutManager = layoutManager

        val editAdapter = FunctionItemAdapter(requireContext()).apply {
            this.listener = object : FunctionItemAdapter.OnItemClickListener {
                override fun onItemClick(e: ImageItem) {
                    val fragment = this@ToolsFragment
                    when (e.kind) {
                        3 -> {
                            AnalyticsEvents.logEvent(
                                fragment.activityRef!!.get(),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            ToolsFilesActivity.startFromFragment(fragment, 1)
                        }
                        4 -> {
                            AnalyticsEvents.logEvent(
                                fragment.activityRef!!.get(),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            ToolsFilesActivity.startFromFragment(fragment, 2)
                        }
                        5 -> {
                            AnalyticsEvents.logEvent(
                                fragment.activityRef!!.get(),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            ToolsFilesActivity.startFromFragment(fragment, 3)
                        }
                        6 -> {
                            AnalyticsEvents.logEvent(
                                fragment.activityRef!!.get(),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            ToolsFilesActivity.startFromFragment(fragment, 4)
                        }
                        7 -> {
                            AnalyticsEvents.logEvent(
                                fragment.requireContext(),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            ToolsFilesActivity.startFromFragment(fragment, 5)
                        }
                        8 -> {
                            AnalyticsEvents.logSourceEvent(
                                fragment.activityRef!!.get(),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            AnalyticsEvents.logEvent(
                                fragment.activityRef!!.get(),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            ToolsFilesActivity.startFromFragment(fragment, 6)
                        }
                        10 -> {
                            AnalyticsEvents.logEvent(
                                fragment.activityRef!!.get(),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            ToolsFilesActivity.startFromFragment(fragment, 8)
                        }
                        else -> {
                            return
                        }
                    }
                }
            }
        }
        editGrid?.adapter = editAdapter
        viewModel.editList.observe(
            viewLifecycleOwner,
            FunctionObserver(AdapterDataSetter(editAdapter, 1))
        )

        val toolItems = ArrayList<ImageItem>().apply {
            add(ImageItem(0, 2131624095, 2131886407))
            add(ImageItem(11, 2131624108, 2131886276, AppSettings.getInstance().showBadgeKind11))
            add(ImageItem(13, 2131624102, 2131886631, AppSettings.getInstance().showBadgeKind13))
            add(ImageItem(9, 2131624099, 2131886720, AppSettings.getInstance().showBadgeKind9))
            add(ImageItem(14, 2131624101, 2131886443, AppSettings.getInstance().showBadgeKind14))
            add(ImageItem(16, 2131624100, 2131886441, FeatureFlags.getInstance().showBadgeKind16))
        }
        viewModel.toolsList.value = toolItems

        val importItems = ArrayList<ImageItem>().apply {
            add(ImageItem(1, 2131624104, 2131886449))
            add(ImageItem(12, 2131624105, 2131886447, AppSettings.getInstance().showBadgeKind12))
            add(ImageItem(2, 2131624096, 2131886437))
            add(ImageItem(15, 2131624103, 2131886713, FeatureFlags.getInstance().showBadgeKind15))
        }
        viewModel.importList.value = importItems

        val editItems = ArrayList<ImageItem>().apply {
            add(ImageItem(10, 2131624098, 2131886577, AppSettings.getInstance().showBadgeKind10))
            add(ImageItem(8, 2131624092, 2131886368, AppSettings.getInstance().showBadgeKind8))
            add(ImageItem(3, 2131624093, 2131886279))
            add(ImageItem(4, 2131624091, 2131886124))
            add(ImageItem(7, 2131624106, 2131886877, AppSettings.getInstance().showBadgeKind7))
            add(ImageItem(5, 2131624097, 2131886511))
            add(ImageItem(6, 2131624107, 2131887047))
        }
        viewModel.editList.value = editItems

        val activity = this.activityRef?.get()
        if (activity != null) {
            val buildManager = AdLoadState.getInstance(activity)
            val callback = StringUtils(0)
            buildManager.executor.execute(TaskDispatcher(1, buildManager, callback))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.viewModel = ViewModelProvider(this).get(ToolsViewModel::class.java)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        AnalyticsEvents.logEvent(
            this.requireContext(),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.ivClose) {
            val fragmentActivity = this.activityRef?.get()
            if (fragmentActivity != null) {
                fragmentActivity.finish()
            }
        } else if (id == R.id.backIv) {
            val fragmentActivity2 = this.activityRef?.get()
            if (fragmentActivity2 != null) {
                val label = StringDecoder.decode("", "")
                val action = StringDecoder.decode("", "")
                EventLogger.logEvent(
                    fragmentActivity2,
                    StringDecoder.decode("", ""),
                    action,
                    label
                )

                FunctionFeedbackDialog(fragmentActivity2, null, -1, false).show()
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10016 || requestCode == 10020) {
            if (resultCode == -1 && data != null) {
                val imageUri = data.data
                if (imageUri != null) {
                    val activity = this.activityRef?.get()
                    if (activity != null) {
                        LoadingDialogManager.showDialog(activity)
                        SharedFileImporter.importFile(
                            activity,
                            imageUri,
                            data.type,
                            data.getIntExtra(StringDecoder.decode("", ""), 0)
                        )
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFinishScanPdf(dto: FinishScanPdfEvent?) {
        if (dto == null || !this.needsRefresh) {
            return
        }
        val activity2 = this.activityRef?.get() ?: return
        if (!B_2.r(activity2)) {
            return
        }
        val importing = SharedFileImporter.isImporting()
        synchronized(SyncLock::class.java) {}
        if (importing) {
            SharedFileImporter.importFile(
                activity2,
                SharedFileImporter.sharedUri,
                SharedFileImporter.sharedMimeType,
                0
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFinishUriParse(dto: ImportEvent?) {
        if (dto == null || !this.needsRefresh) {
            return
        }
        synchronized(SyncLock::class.java) {}
        if (!dto.isParsing) {
            LoadingDialogManager.dismissDialog()
            val activity2 = this.activityRef?.get() ?: return
            val key = SharedFileImporter.sharedUri?.toString() ?: ""
            val sendBackAttachment = SharedFileImporter.takePendingPage(key)
            if (sendBackAttachment != null) {
                PreviewLauncher.openPdfPreview(
                    this.requireActivity(),
                    sendBackAttachment,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                AnalyticsEvents.logPreviewOpened(this.requireActivity())
                val code = dto.resultCode
                if (code == 1) {
                    AnalyticsEvents.logEventDetail(
                        activity2,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                } else if (code == 2) {
                    val name = StringDecoder.decode("", "")
                    val str = dto.label ?: ""
                    AnalyticsEvents.logEventDetail(activity2, name, str)
                }
            } else {
                AppState.importFailed = true
                MessageDialog.showMessageDialog(
                    this.requireActivity(),
                    this.getString(2131886298),
                    this.getString(2131886284),
                    false,
                    BuilderAppender(26)
                )
            }
        }
    }

    companion object {
        const val defaultPosition = 0
        private val TAG = StringDecoder.decode("", "")

        @JvmStatic
        fun startCamera(fragment: ToolsFragment, type: Int) {
            val fragmentActivity = fragment.activityRef?.get()
            if (fragmentActivity != null) {
                val intent = Intent(fragmentActivity, CameraActivity::class.java)
                intent.putExtra(StringDecoder.decode("", ""), -1L)
                intent.putExtra(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                intent.putExtra(StringDecoder.decode("", ""), type)
                fragment.startActivity(intent)
            }
        }
    }
}

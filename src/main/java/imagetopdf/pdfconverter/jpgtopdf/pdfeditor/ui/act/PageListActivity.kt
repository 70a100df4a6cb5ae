package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act

import app.picker.grid.PageListAdapter
import app.analytics.AnalyticsEvents
import app.base.ThemedActivity
import app.image.io.StringDecoder
import events.DelayedRunnable
import load.PageLoadTask
import app.export.DebugLog
import model.FileItem
import permission.PermissionChecker
import app.file.scan.Connectivity
import app.prefs2.AppSettings
import app.listener.DispatchRunnable
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.constant.IgnoreEncrypt
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ImagePreviewDialog2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConversionManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.MyProgressBar
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

import kotlinx.coroutines.B_2

class PageListActivity : ThemedActivity(), View.OnClickListener {

    /** Told by the page list when the selection changed, so the screen redraws its bar. */
    interface SelectionCallback {
        fun refreshUi()
    }

    var pageList: RecyclerView? = null
    var pageAdapter: PageListAdapter? = null
    var bottomLayout: LinearLayout? = null
    var titleText: TextView? = null
    var pdfInfo: FileItem? = null

    var progressBar: MyProgressBar? = null
    var progressView: View? = null

    var actionText: TextView? = null

    var dialogShown = false
    val pageImages: ArrayList<Image> = ArrayList<Image>()
    val progressCallback: ConversionCallback = ConversionCallback(this)

    override fun initViews() {
        this.findViewById<ImageView>(R.id.cancel).setOnClickListener(this)
        this.findViewById<ImageView>(R.id.action_select).setOnClickListener(this)
        this.pageList = this.findViewById(R.id.files_view)
        this.progressBar = this.findViewById(R.id.progress_bar)
        this.progressView = this.findViewById(R.id.rl_convert_progress)
        this.progressView?.setOnClickListener(this)
        this.titleText = this.findViewById(R.id.title)
        this.actionText = this.findViewById(R.id.action_text)
        this.bottomLayout = this.findViewById(R.id.export_bottom)
        this.bottomLayout?.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_page_list
    }

    override fun initData() {
        val gridLayoutManager: GridLayoutManager = GridLayoutManager(this, 2)
        if (this.pageList != null) {
            this.pageList!!.setLayoutManager(gridLayoutManager)
        }
        val adapter: PageListAdapter = PageListAdapter(this)
        this.pageAdapter = adapter
        adapter.callback = object : SelectionCallback {
            override fun refreshUi() {
                this@PageListActivity.refreshUi()
            }
        }
        this.pageList?.setAdapter(adapter)
    }

    fun checkConnectionAndLoad() {
        if (!PermissionChecker.hasStoragePermissions(this) &&
            !Connectivity.isAndroid11OrLater()
        ) {
            val requestPermissionCode = 4
            this.requestStoragePermission(requestPermissionCode, -1)
        } else {
            ExecutorManager.getDefaultExecutor().execute(DelayedRunnable(this, 15))
        }
    }

    override fun onPermissionDenied(permissionCode: Int) =
        Unit

    fun refreshUi() {
        val adapter: PageListAdapter? = this.pageAdapter
        if (adapter != null) {
            val selectedImages: MutableCollection<Image>? = adapter.selectedImages
            if (selectedImages != null) {
                if (selectedImages.isEmpty()) {
                    if (this.titleText != null) {
                        this.titleText?.setText(this.pdfInfo?.name)
                    }
                } else if (this.titleText != null) {
                    this.titleText?.setText(this.getString(R.string.selected_count,
                        selectedImages.size.toString()))
                }
            }
        }
        if (this.actionText != null) {
            val z: Boolean =
                this.pageAdapter != null && !this.pageAdapter!!.selectedImages.isEmpty()
            this.actionText?.setEnabled(z)
        }
        if (this.bottomLayout != null) {

            val isEnabled: Boolean
            isEnabled =
                ((this.pageAdapter == null) || this.pageAdapter!!.selectedImages.isEmpty()).not()
            this.bottomLayout?.setEnabled(isEnabled)
        }
    }

    override fun onBackPressed() {
        val view: View? = this.progressView
        if (view == null || view.visibility != 0) {
            super.onBackPressed()
            AnalyticsEvents.logEvent(
                this,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
    }

    override fun onClick(view: View?) {
        val id = view?.id

        if (id != null && id == R.id.cancel) {
            this.onBackPressed()
        } else {
            if (id != null && id == R.id.export_bottom) {

                AnalyticsEvents.logEvent(
                    this@PageListActivity,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                this.checkConnectionAndLoad()
            } else if (id != null && id == R.id.action_select) {
                if (this.pageAdapter != null && this.pageAdapter!!.selectedImages.size == this.pageAdapter!!.images.size) {

                    AnalyticsEvents.logEvent(
                        this@PageListActivity,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    this.pageAdapter?.clearSelection()
                } else {
                    AnalyticsEvents.logEvent(
                        this@PageListActivity,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    val pageAdapter: PageListAdapter? = this.pageAdapter
                    if (pageAdapter != null) {
                        val pageList: MutableCollection<Image> = pageAdapter.images
                        for (image in pageList) {
                            image.isSelected = true
                        }
                        pageAdapter.selectionMode = true
                        val selectedImages: MutableCollection<Image>? =
                            pageAdapter.selectedImages
                        selectedImages?.clear()
                        selectedImages?.addAll(pageList)
                        pageAdapter.notifyDataSetChanged()
                    }
                }
                this.refreshUi()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this.hasCrashed) return
        if (savedInstanceState != null && PdfApplication.initState == -1) {
            this.startActivity(Intent(this, MainActivity::class.java))
            this.finish()
        } else {
            this.loadPages()

            AnalyticsEvents.logEvent(
                this@PageListActivity,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            if (savedInstanceState != null && ConversionManager.state == 1) {
                val view: View? = this.progressView
                if (view != null) {
                    view.setVisibility(0)
                }
                val myProgressBar: MyProgressBar? = this.progressBar
                if (myProgressBar != null) {
                    myProgressBar.visibility = 0
                }
                ConversionManager.progressListener = this.progressCallback
            }
            ThreadUtil.post(DispatchRunnable(this, 12))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this.isFinishing) {
            StringDecoder.decode("", "")
            synchronized(SyncLock::class.java) {}
            ConversionManager.reset()
        } else {
            StringDecoder.decode("", "")
            DebugLog.flush()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        this.setIntent(intent)
        this.loadPages()
    }

    fun loadPages() {
        val intent: Intent? = this.getIntent()
        if (intent != null) {
            try {
                val pdfId: Long =
                    intent.getLongExtra(IgnoreEncrypt.getPdfIdKey(), -1)
                if (pdfId > -1) {
                    synchronized(SyncLock::class.java) {}
                    ExecutorManager.getDefaultExecutor().execute(PageLoadTask(this, pdfId))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    val updateHandler: Handler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                val titleText: TextView? = this@PageListActivity.titleText
                if (titleText != null) {
                    titleText.text = this@PageListActivity.pdfInfo?.name
                }
                val pageAdapter: PageListAdapter? = this@PageListActivity.pageAdapter
                val images: ArrayList<Image> = this@PageListActivity.pageImages
                if (pageAdapter != null) {
                    val adapterImages: MutableList<Image> = pageAdapter.images
                    adapterImages.clear()
                    adapterImages.addAll(images)
                    pageAdapter.notifyDataSetChanged()
                }
                AppSettings.getInstance(this@PageListActivity)
                if (((!this@PageListActivity.dialogShown && AppSettings.getInstance()
                        .isPremiumAllowed) || AppSettings.getInstance(this@PageListActivity)
                        .premiumFlag
                    )
                    && !images.isEmpty() && this@PageListActivity.isFinishing.not()
                ) {
                    val image = images[0]
                    val dialog: ImagePreviewDialog2? = ImagePreviewDialog2(
                        this@PageListActivity,
                        image
                    )
                    dialog?.show()
                    this@PageListActivity.dialogShown = true
                }
                this@PageListActivity.refreshUi()
            }
        }
    }

    companion object {
        init {
            StringDecoder.decode("", "")
        }

        @JvmField val LAUNCHER: Launcher = Launcher()
    }

    class Launcher {

        fun start(activity: FragmentActivity?, pdfId: Long) {
            if (!B_2.r(activity)) {
                return
            }
            val intent = Intent(activity, PageListActivity::class.java)
            intent.putExtra(IgnoreEncrypt.getPdfIdKey(), pdfId)
            activity?.startActivity(intent)
        }
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act

import app.dialog.ActivityAction
import app.picker.grid.ImportImageAdapter
import app.base.ThemedActivity
import org.greenrobot.eventbus.EventBus
import app.image.io.ImageSelection
import app.image.io.StringDecoder
import events.ActionEvent
import app.prefs2.AppSettings
import app.listener.DispatchRunnable
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ImagePreviewDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.SwipeActionCallback
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PageEventListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager

import java.util.ArrayList
import java.util.Collections

class ImportImageManualSortActivity : ThemedActivity(), View.OnClickListener {

    lateinit var backButton: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var sortAdapter: ImportImageAdapter

    var images: ArrayList<Image> = ArrayList<Image>()

    @JvmField var pdfId: Long = -1

    var inputPath: String? = null
    var outputPath: String? = null

    var isSaved = true
    var pendingRefresh = false

    @JvmField val handler: MessageHandler = MessageHandler()

    override fun initViews() {
        backButton = this.findViewById(R.id.btn_back)
        recyclerView = this.findViewById(R.id.rv_selected_images)
    }

    override fun getLayoutId(): Int = R.layout.activity_import_sort_images

    override fun initData() {
        val intent: Intent? = this.getIntent()
        if (intent != null) {
            ImageSelection.getInstance(this)
            this.images = ImageSelection.processedImages
            this.pdfId = intent.getLongExtra(StringDecoder.decode("", ""), -1)
            this.inputPath = intent.getStringExtra(StringDecoder.decode("", ""))
            this.outputPath = intent.getStringExtra(StringDecoder.decode("", ""))
        }
        this.backButton.setOnClickListener(this)
        this.sortAdapter = ImportImageAdapter(this)
        val linearLayoutManager: GridLayoutManager = GridLayoutManager(this, 2)
        this.recyclerView.setLayoutManager(linearLayoutManager)
        this.recyclerView.setAdapter(this.sortAdapter)
        this.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == 0 && this@ImportImageManualSortActivity.pendingRefresh) {
                    this@ImportImageManualSortActivity.sortAdapter.notifyDataSetChanged()
                    this@ImportImageManualSortActivity.pendingRefresh = false
                }
            }
        })
        val importImageAdapter: ImportImageAdapter = this.sortAdapter
        val images = this.images
        val sortedImages = importImageAdapter.images
        sortedImages.clear()
        sortedImages.addAll(images)
        importImageAdapter.notifyDataSetChanged()
        val touchCallback: SwipeActionCallback = SwipeActionCallback(object : PageEventListener {

            override fun onPageSelected(startPosition: Int) {
                recyclerView.performHapticFeedback(1, 2)
            }

            override fun onPageRangeChanged(startPosition: Int, toPosition: Int) {
                val page: ImportImageAdapter = this@ImportImageManualSortActivity.sortAdapter
                val pageList = page.images
                // Move the dragged item one step at a time to its new position
                if (startPosition < toPosition) {
                    for (i in startPosition until toPosition) {
                        Collections.swap(pageList, i, i + 1)
                    }
                } else {
                    var i = startPosition
                    while (i > toPosition) {
                        Collections.swap(pageList, i, i - 1)
                        i--
                    }
                }
                page.notifyItemMoved(startPosition, toPosition)
                this@ImportImageManualSortActivity.isSaved = false
            }

            override fun onPageReset() {
                if (this@ImportImageManualSortActivity.recyclerView.scrollState != 0) {
                    this@ImportImageManualSortActivity.pendingRefresh = true
                } else {
                    this@ImportImageManualSortActivity.recyclerView.post(
                        DispatchRunnable(
                            this@ImportImageManualSortActivity, 9
                        )
                    )
                }
            }
        }, 0)
        val itemTouchHelper: ItemTouchHelper = ItemTouchHelper(touchCallback)
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    override fun onBackPressed() {
        if (this.isSaved) {
            this.finish()
        } else {
            ExecutorManager.getDefaultExecutor().execute(ActivityAction(this, 4))
            return
        }
        super.onBackPressed()
    }

    override fun onClick(view: View?) {
        if (view != null && view.getId() == R.id.btn_back) {
            if (this.isSaved) {
                this.finish()
            } else {
                ExecutorManager.getDefaultExecutor().execute(ActivityAction(this, 4))
            }
        }
    }

    // Message 70 opens ImportImageActivity, 71 shows the preview dialog for the first image
    inner class MessageHandler : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            val activity: ImportImageManualSortActivity = this@ImportImageManualSortActivity
            if (msg.what != 70) {
                if (msg.what == 71) {
                    try {
                        val image: Image = activity.images.get(0)
                        val dialog = ImagePreviewDialog(activity, R.style.style_dialog)
                        dialog.context = activity
                        dialog.cancelable = true
                        dialog.canceledOnTouchOutside = true
                        dialog.image = image
                        dialog.show()
                        AppSettings.getInstance(activity).dirty = false
                        AppSettings.getInstance(activity).apply(activity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                val intent: Intent = Intent(
                    activity,
                    ImportImageActivity::class.java
                )
                intent.putExtra(StringDecoder.decode("", ""), msg.arg1.toLong())
                intent.putExtra(StringDecoder.decode("", ""), activity.inputPath)
                intent.putExtra(
                    StringDecoder.decode("", ""),
                    activity.getIntent().getIntExtra(StringDecoder.decode("", ""), -1)
                )
                intent.putExtra(StringDecoder.decode("", ""), activity.outputPath)
                activity.startActivity(intent)
                EventBus.getDefault().post(ActionEvent(1))
                activity.finish()
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}

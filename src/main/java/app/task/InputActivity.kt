package app.task

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.ActionClickListener
import app.listener.ActionClickListener2
import app.listener.ReaderClickListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import media.uri.UriPathResolver
import java.util.ArrayList

// Base of the feedback screen: reasons to tick, a text field, up to five pictures; the subclass sends the mail.
abstract class InputActivity : AppCompatActivity() {

    // Set when the screen is created again by the system; the subclass then skips its set-up.
    @JvmField
    var recreated = false

    @JvmField
    var options: ArrayList<FeedbackOption>? = null

    @JvmField
    var feedbackAdapter: FeedbackAdapter? = null

    @JvmField
    var feedbackTitleLayout: View? = null

    // Shown when the mail is sent with no reason ticked.
    @JvmField
    var emptyView: View? = null

    @JvmField
    var inputField: EditText? = null

    // Paths of the pictures to attach.
    @JvmField
    val images = ArrayList<String>()

    @JvmField
    var recyclerView: RecyclerView? = null

    // The page that hosts the picture list.
    @JvmField
    val host: Activity = this

    // Where the camera writes the picture being taken.
    @JvmField
    var cameraUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input)
        feedbackTitleLayout = findViewById(R.id.input_feedback_title)
        emptyView = findViewById(R.id.input_empty_hint)
        inputField = findViewById(R.id.input_edit)
        // The hint is hidden as soon as the user types.
        inputField?.addTextChangedListener(EditTextWatcher(this, 0))
        inputField?.setOnClickListener(ReaderClickListener(this, 2))
        findViewById<View>(R.id.input_back)!!.setOnClickListener(ActionClickListener2(this, 2))
        findViewById<View>(R.id.input_submit)!!.setOnClickListener(ActionClickListener(this, 2))
        setupFeedbackItems()
        val imageList = findViewById<RecyclerView>(R.id.input_images)!!
        imageList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The adapter shares the images list, so adding a path and calling onImagesChanged updates
        // the list on screen.
        imageList.adapter = ImageListAdapter(images, this)
        recyclerView = imageList
    }

    // Lists the reasons held in options.
    open fun setupFeedbackItems() {
        // A subclass may fill options before set-up; otherwise an empty list is made and stored,
        // so options and the adapter share one list.
        val list = options ?: ArrayList()
        options = list
        val adapter = FeedbackAdapter(list, HideViewListener(this))
        feedbackAdapter = adapter
        val reasons = findViewById<RecyclerView>(R.id.input_reasons)!!
        reasons.layoutManager = LinearLayoutManager(this)
        reasons.adapter = adapter
    }

    fun onFeedbackSelectionChanged() {
        // Ticking a reason hides the no-reason hint.
        emptyView?.visibility = View.GONE
    }

    fun onInputChanged() {
        emptyView?.visibility = View.GONE
    }

    // The add-picture sheet chose the camera.
    fun handleScanBack() {
        checkStoragePermission()
    }

    fun onImagesChanged() {
        // Does nothing before onCreate has set the list.
        val adapter = recyclerView?.adapter as? ImageListAdapter ?: return
        // The add tile shows only below five pictures: at 5 it is hidden.
        adapter.showAddButton = images.size < 5
        // A full refresh, because the add tile may appear or vanish.
        adapter.notifyDataSetChanged()
    }

    fun submitFeedback(content: String, options: ArrayList<FeedbackOption>?, selectedImages: ArrayList<String>?) {
        // Any Throwable, errors included, goes to onReportError, so a failed send does not end the
        // screen.
        try {
            sendFeedbackEmail(content, options, selectedImages)
        } catch (th: Throwable) {
            onReportError(th)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1001 reads cameraUri; a cancelled capture adds nothing.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The picture is read from cameraUri, not from data; a null path adds nothing.
            val path = UriPathResolver.getPathFromUri(this, cameraUri)
            if (path != null) {
                images.add(path)
                onImagesChanged()
            }
        }
    }

    abstract fun checkStoragePermission()

    abstract fun getFileProviderAuthority(): String

    abstract fun sendFeedbackEmail(content: String, options: ArrayList<FeedbackOption>?, selectedImages: ArrayList<String>?)

    abstract fun onReportError(th: Throwable)

    companion object owner
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.debug

import app.prefs2.AppSettings
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import app.analytics.WindowUtils
import app.image.io.StringDecoder
import app.task.ActionClickListener
import app.ui.dialog.CloseDialogClickListener
import androidx.appcompat.app.AppCompatActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MultiClickListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils

class DebugPageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.setup(this)
        setContentView(R.layout.activity_debug_page)
        run {
            run {
                val v1 = findViewById<View>(R.id.et1) as EditText
                val v2 = findViewById<View>(R.id.bt1) as Button
                v1.setText(AppSettings.getInstance(this).adLoadExpiredTime.toString())
                v2.setOnClickListener(
                    ActionClickListener(6, v1, this)
                )
            }
            run {
                val v1 = findViewById<View>(R.id.et2) as EditText
                val v2 = findViewById<View>(R.id.bt2) as Button
                v1.setText(AppSettings.getInstance(this).debugValue.toString())
                v2.setOnClickListener(
                        MultiClickListener(1, v1, this)
                )
            }
            run {
                val v1 = findViewById<View>(R.id.et_import_dir) as EditText?
                val v2 = findViewById<View>(R.id.bt3) as Button
                v2.setOnClickListener(
                        CloseDialogClickListener(4, v1, this)
                )
            }
        }
    }

    fun chooseFirst(view: View) {
        AppSettings.getInstance(this).choice = (StringDecoder.decode("", ""))
        AppSettings.getInstance(this).save(this)
    }

    fun chooseSecond(view: View) {
        AppSettings.getInstance(this).choice = (StringDecoder.decode("", ""))
        AppSettings.getInstance(this).save(this)
    }

    fun clearChoice(view: View) {
        AppSettings.getInstance(this).choice = ("")
        AppSettings.getInstance(this).save(this)
    }

    fun cameraError(view: View) {
        MessageUtils.showMessageToast(this, this.getString(R.string.camera_error))
    }

    fun fileNotExist(view: View) {
        MessageUtils.showMessageToast(this, this.getString(R.string.file_not_exist))
    }

    fun fileNotGood(view: View) {
        MessageUtils.showMessageToast(this, this.getString(R.string.file_not_good))
    }

    fun filterFailed(view: View) {
        MessageUtils.showMessageToast(this, this.resources.getString(R.string.filter_failed))
    }

    fun loadFailed(view: View) {
        MessageUtils.showMessageToast(this, this.getString(R.string.files_load_failed))
    }

    fun notAccess(view: View) {
        MessageUtils.showMessageToast(this, this.getString(R.string.not_access))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.fileimport

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Lets the user pick one document from the system picker and hands it back to the caller
 * (ToolsFragment, request 10020) as the result's data Uri and type.
 */
class ToolsFileImportActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val pick = Intent(Intent.ACTION_OPEN_DOCUMENT)
            pick.addCategory(Intent.CATEGORY_OPENABLE)
            pick.type = "*/*"
            pick.putExtra(Intent.EXTRA_MIME_TYPES, MIME_TYPES)
            try {
                startActivityForResult(pick, REQUEST_PICK)
            } catch (e: Exception) {
                e.printStackTrace()
                onBackPressed()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICK) return
        val uri = data?.data
        if (resultCode == RESULT_OK && uri != null) {
            val result = Intent()
            result.setDataAndType(uri, contentResolver.getType(uri))
            setResult(RESULT_OK, result)
            finish()
        } else {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        private const val REQUEST_PICK = 1
        private val MIME_TYPES = arrayOf(
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "text/plain"
        )
    }
}

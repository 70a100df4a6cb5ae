package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R

/** The tools screen: hosts ToolsFragment (layout activity_tools). */
class ToolsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tools)
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R

class LoadingView(context: Context) : FrameLayout(context) {
    private val rootView: View?

    init {
        val inflater = LayoutInflater.from(context)
        rootView = inflater.inflate(R.layout.loading_view, this, true)
        rootView?.findViewById<TextView?>(R.id.tv_load_tip)

    }
}

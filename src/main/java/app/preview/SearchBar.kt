/*
 * Inflates a search bar from an optional ViewStub and relays its events to the host through
 * DialogListener. Back, filter, more and clear clicks map to onDismiss, onShow, onCancel and
 * onHide; every text change updates the clear button and typeface and reports onNameChanged; the
 * search key or submit() reports the trimmed, non-empty query through onTextEntered. show() and
 * hide() toggle the root view and the soft keyboard. With a null stub, root and every view field
 * stay null, so each call quietly does nothing.
 */
package app.preview

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewStub
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.base.BasePreviewActivity
import links.LinkSettings
import app.image.io.StringDecoder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener
import java.util.Objects
import ui.callback.DialogListener

class SearchBar(activity: BasePreviewActivity, stub: ViewStub?, listener: DialogListener) :
    View.OnClickListener,
    TextWatcher, TextView.OnEditorActionListener {

    /**
     * The listener must itself be a BasePreviewActivity, or construction throws
     * ClassCastException.
     */
    val callback: BasePreviewActivity = listener as BasePreviewActivity
    /**
     * Inflation happens once here; a null stub leaves root null.
     */
    val root: View? = stub?.inflate()
    val editText: EditText?
    val clearButton: ImageView?
    val extraButtonBar: View?

    init {
        root?.findViewById<ImageView>(R.id.bar_btn_back)?.setOnClickListener(this)
        editText = root?.findViewById<EditText>(R.id.search_text)
        editText?.addTextChangedListener(this)
        editText?.setOnEditorActionListener(this)
        clearButton = root?.findViewById<ImageView>(R.id.btn_clear)
        clearButton?.setOnClickListener(this)
        extraButtonBar = root?.findViewById<View>(R.id.extra_btn_bar)
        extraButtonBar?.setOnClickListener(this)

        root?.findViewById<ImageView>(R.id.btn_filter)?.setOnClickListener(this)
        root?.findViewById<ImageView>(R.id.btn_more)?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A second tap on a view with the same id within 300 ms is ignored; a null view is checked
        // under id 0.
        if (ThrottledClickListener.isRepeatedViewWithin(v?.id?:0, 300L)) {
            return
        }
        when (v?.id) {
            R.id.btn_filter->{
                (callback as DialogListener).onShow()
            }
            R.id.btn_more->{
                (callback as DialogListener).onCancel()
            }
            R.id.bar_btn_back -> (callback as DialogListener).onDismiss()
            R.id.btn_clear -> {
                // Clearing the text also fires afterTextChanged, which hides the clear button and
                // reports an empty name before onHide runs.
                editText?.setText("")
                extraButtonBar?.setVisibility(View.GONE)
                (callback as DialogListener).onHide()
            }
        }
    }

    fun show() {
        if (root == null || root.visibility != View.VISIBLE) {
            root?.setVisibility(View.VISIBLE)
        }
        // Resetting the text reports an empty name through afterTextChanged before focus and the
        // keyboard are requested.
        editText?.setText("")
        editText?.requestFocus()

        val imm = editText?.context?.getSystemService(StringDecoder.decode("BW4ndTxfGGUDaCtk","uBnzOjx6")) as InputMethodManager?
        imm?.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }

    fun hide() {
        root?.setVisibility(View.GONE)
        // Without an edit text, only the root is hidden. The keyboard is hidden only when the
        // input method is active for this view; a failed lookup is printed and stops the method.
        val view = editText ?: return
        try {
            val imm = view.context.getSystemService(StringDecoder.decode("O24edQxfImUnaDdk","HZh20Xu6")) as? InputMethodManager
            if (imm == null || !imm.isActive(view)) {
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val imm1 = view.context.getSystemService(StringDecoder.decode("O24edQxfImUnaDdk","wYa56Li5")) as InputMethodManager?
        imm1?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun isShowing() = root != null && root.visibility == View.VISIBLE

    /**
     * Trimmed text, or an empty string when there is no edit text.
     */
    val query: String get() = editText?.text?.toString()?.trim()?.toString() ?: ""


    fun setExtraVisible(flag: Boolean) {
        if (flag) {
            extraButtonBar?.setVisibility(View.VISIBLE)
        } else {
            extraButtonBar?.setVisibility(View.GONE)
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }


    override fun afterTextChanged(p0: Editable?) {
        // Empty text uses the secondary typeface. Non-empty text uses the tertiary one, set only
        // when it differs, so typing does not reassign it on every keystroke. The untrimmed text
        // is then reported.
        if (p0.isNullOrEmpty()) {
            clearButton?.setVisibility(View.GONE)
            editText?.setTypeface(LinkSettings.getInstance().secondary)
        } else {
            clearButton?.setVisibility(View.VISIBLE)
            if (editText?.typeface != LinkSettings.getInstance().tertiary) {
                editText?.setTypeface(LinkSettings.getInstance().tertiary)
            }
        }
        var text = p0?.toString() ?: ""
        (callback as DialogListener).onNameChanged(text)
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        Objects.toString(event)
        synchronized(SyncLock::class.java) { }
        // Only the search action is handled and consumed by returning true; other actions return
        // false so default handling continues.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Hide keyboard
            val imm =
                editText?.context?.getSystemService(StringDecoder.decode("O24edQxfImUnaDdk","wYa56Li5")) as InputMethodManager?
            imm?.hideSoftInputFromWindow(editText?.windowToken, 0)

            // Perform search
            submit()
            return true
        }
        return false
    }

    fun submit() {
        val keyword = editText?.text?.toString()?.trim()?.toString()
        // Whitespace-only input trims to empty and reports nothing.
        if (!keyword.isNullOrEmpty()) {
            (callback as DialogListener).onTextEntered(keyword)
        }
    }
}

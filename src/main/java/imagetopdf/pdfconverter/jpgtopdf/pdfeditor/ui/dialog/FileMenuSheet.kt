package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog

import android.content.Context

import ui.sheet.BaseDialog

/**
 * The bottom sheet of a listed file's menu (open, rename, share, convert, lock ...); BaseFileFragment
 * fills it with its own layout and actions.
 */
class FileMenuSheet(context: Context) : BaseDialog(context)

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.utils

/** Waits for the cover of an item (kept per item in ThumbLoader.pendingViews). */
interface CoverCallback

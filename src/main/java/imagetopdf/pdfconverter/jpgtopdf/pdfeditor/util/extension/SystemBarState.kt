package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension

/** What SystemBar.kt has done to one window's bars; kept on the decor view's tag. */
class SystemBarState {
    @JvmField
    var statusBarTransparent = false
    @JvmField
    var navigationBarTransparent = false
    @JvmField
    var fitsStatusBar = false
    @JvmField
    var fitsNavigationBar = false

    /** Set while bars are hidden/shown by the app: the bar views keep their current size. */
    var keepBarViewSize = false
}

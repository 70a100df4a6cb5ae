package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util

/*
 * The consent status last read from the consent SDK (-1 until it is read), kept for the run so that
 * logging checks it without asking the SDK each time.
 */
object RewardedAdsState {
    @JvmField
    var currentIndex = -1
}

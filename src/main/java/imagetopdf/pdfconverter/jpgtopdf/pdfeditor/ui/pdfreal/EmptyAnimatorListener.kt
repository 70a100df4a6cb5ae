package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal

import android.animation.AnimatorListenerAdapter

class EmptyAnimatorListener : AnimatorListenerAdapter() {
}

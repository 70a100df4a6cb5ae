package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import callbacks.ConvertCallback;

/** The conversion dialog's listener types. */
public final class ConvertDialog {
    /**
     * Only a holder for the nested listener types; it has no instances.
     */
    private ConvertDialog() {
    }

    /** Hears the conversion dialog. */
    public static final class ConvertListener {
        /**
         * Also only a holder; its nested class does the work.
         */
        private ConvertListener() {
        }

        /** A click of the dialog: it closes the progress of the conversion in outer (TaskRunnable kind 16). */
        public static final class DialogClickHandler {
            public final ConvertCallback outer;

            public DialogClickHandler(ConvertCallback outer) {
                this.outer = outer;
            }
        }
    }
}

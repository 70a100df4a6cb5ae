package receiver;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;

/** The application and the receiver that PdfLifecycle registers on it while the app is started. */
public final class ReceiverHolder {
    public PdfApplication app;
    /**
     * Both stay null until assigned; nothing here registers the receiver.
     */
    public LifecycleReceiver receiver;
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word;

public interface ResultCallback {
    void onResult(boolean done);
}

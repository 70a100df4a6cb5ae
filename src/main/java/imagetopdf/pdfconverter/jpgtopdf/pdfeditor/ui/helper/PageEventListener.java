package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper;

public interface PageEventListener {
    void onPageSelected(int page);

    void onPageRangeChanged(int first, int last);

    void onPageReset();
}

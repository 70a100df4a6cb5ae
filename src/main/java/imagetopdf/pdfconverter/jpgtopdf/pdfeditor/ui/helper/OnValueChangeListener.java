package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper;

public interface OnValueChangeListener {
    void onIndexChanged(int index);

    void onIdChanged(Long id);

    void onNameChanged(String name);
}

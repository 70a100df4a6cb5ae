package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera;

public final class EmptyTask implements Runnable{

    @Override
    public void run() {
    }
}

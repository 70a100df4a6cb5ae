package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word;

import java.util.concurrent.Executors;

import functions.Invokable;

public final class ExecutorFactory implements Invokable {
    @Override
    public final Object invoke() {
        return Executors.newSingleThreadExecutor();
    }
}

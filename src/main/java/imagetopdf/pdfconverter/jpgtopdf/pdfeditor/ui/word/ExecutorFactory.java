package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word;

import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

public final class ExecutorFactory implements Function0 {
    @Override
    public final Object invoke() {
        return Executors.newSingleThreadExecutor();
    }
}

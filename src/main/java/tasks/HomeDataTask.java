package tasks;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;

/**
 * Run on its own thread when the home screen resumes or comes back from a later-click: hands the
 * home screen's after-start work to its handler, message 17 (rate dialog) and message 18 (the
 * pending startup check); each of them acts only once per restart.
 */
public final class HomeDataTask implements Runnable {
    private final MainActivity activity;

    public HomeDataTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 17 is sent before 18 on the same handler, so the rate dialog's message is handled first.
        activity.handler.sendEmptyMessage(17);
        activity.handler.sendEmptyMessage(18);
    }
}

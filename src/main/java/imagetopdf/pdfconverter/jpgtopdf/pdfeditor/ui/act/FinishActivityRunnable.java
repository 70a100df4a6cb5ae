package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

public final class FinishActivityRunnable implements Runnable {
    public final SettingActivity.InputCallback owner;

    public FinishActivityRunnable(SettingActivity.InputCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.finish();
    }
}

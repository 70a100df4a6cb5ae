package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

public final class FinishActivityRunnable implements Runnable {
    public final SettingExitCallback owner;

    public FinishActivityRunnable(SettingExitCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.outer.finish();
    }
}

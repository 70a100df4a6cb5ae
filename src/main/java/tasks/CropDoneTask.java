package tasks;

import crop.CropProgress;

/** Posted by the home screen 500 ms after the crop result came in: the crop progress is complete. */
public final class CropDoneTask implements Runnable {

    /**
     * One shared instance, since the task carries no state.
     */
    public static final CropDoneTask INSTANCE = new CropDoneTask();

    private CropDoneTask() {
    }

    @Override
    public void run() {
        CropProgress.getInstance(null).setProgress(100F);
    }
}

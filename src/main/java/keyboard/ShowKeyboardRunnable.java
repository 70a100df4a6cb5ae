package keyboard;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity;

/**
 * Posted work of the camera screen; kind says which. Kind 4 runs on the grid view once the
 * preview size is known and hands that size to the grid, so its thirds follow the preview.
 */
public final class ShowKeyboardRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ShowKeyboardRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                CameraActivity activity = (CameraActivity) target;
                if (activity.previewSize != null) {
                    activity.gridView.setCameraPreviewSize(activity.previewSize);
                }
                break;
            }
            default:
                break;
        }
    }
}

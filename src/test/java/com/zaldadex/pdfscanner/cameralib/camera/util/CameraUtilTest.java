/*
 * Builds Robolectric cameras whose preview and picture sizes are set through ShadowCamera
 * parameters, then checks CameraUtil's choice of preview size and capture size for a given screen
 * size. The preview takes the shape of the large pictures when such pictures exist. When they
 * don't, it takes the shape closest to the screen and then the larger size. The capture size is
 * the largest picture of the screen's shape, or else the largest picture of at least 1920x1080.
 */
package com.zaldadex.pdfscanner.cameralib.camera.util;

import static org.junit.Assert.assertEquals;

import android.hardware.Camera;
import camerasize.CameraSize;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class CameraUtilTest {

  private static Camera camera(String pictureSizes, int[]... previewSizes) {
    Camera camera = Camera.open();
    Camera.Parameters params = camera.getParameters();
    ShadowCamera.ShadowParameters shadow = Shadows.shadowOf(params);
    // Resets the preview size list so the camera offers only the sizes passed in.
    shadow.initSupportedPreviewSizes();
    for (int[] s : previewSizes) shadow.addSupportedPreviewSize(s[0], s[1]);
    // Picture sizes go in as the raw comma-separated "WxH" parameter; setParameters then stores
    // them back on the camera.
    params.set("picture-size-values", pictureSizes);
    camera.setParameters(params);
    return camera;
  }

  private static String str(CameraSize s) {
    return s.width + "x" + s.height;
  }

  @Test
  public void previewTakesTheShapeOfTheLargePhotosSoFramingAgrees() {
    Camera camera = camera("4000x3000,1600x1200",
        new int[] {1280, 720}, new int[] {1440, 1080}, new int[] {1920, 1080});
    // 16:9 is closest to the 1080x1920 screen, but only 4:3 photos are large enough
    assertEquals("1440x1080", str(CameraUtil.INSTANCE.getBestCameraPreviewSize(camera, new CameraSize(1080, 1920))));
  }

  @Test
  public void previewFallsBackToTheClosestShapeThenTheLargerSize() {
    Camera camera = camera("1280x720",
        new int[] {1280, 720}, new int[] {1440, 1080}, new int[] {1920, 1080});
    // The only picture is 1280x720 (16:9), so there is no large-picture shape to follow. The two
    // 16:9 previews tie on shape, and the larger one, 1920x1080, wins.
    assertEquals("1920x1080", str(CameraUtil.INSTANCE.getBestCameraPreviewSize(camera, new CameraSize(1080, 1920))));
  }

  @Test
  public void captureTakesTheLargestPhotoOfTheScreenShape() {
    Camera camera = camera("4000x3000,3840x2160,1920x1080,1280x720", new int[] {1920, 1080});
    // The screen is 16:9, so 3840x2160 is chosen over the larger but 4:3 picture 4000x3000.
    assertEquals("3840x2160", str(CameraUtil.INSTANCE.getBestCameraCaptureSize(camera, new CameraSize(1920, 1080))));
    // no large photo of that shape: the largest photo of at least 1920x1080
    assertEquals("4000x3000", str(CameraUtil.INSTANCE.getBestCameraCaptureSize(camera, new CameraSize(1000, 1000))));
  }
}

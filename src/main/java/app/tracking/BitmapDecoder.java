/*
 * Decodes Base64 image data into a Bitmap scaled to the device density.
 */
package app.tracking;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public abstract class BitmapDecoder {
    public static Bitmap decodeBase64Bitmap(int inDensity, String base64) {
        byte[] decode = Base64.decode(base64, Base64.DEFAULT);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With both densities set, BitmapFactory scales by their ratio: a source density of 160 on
        // a 320 dpi device doubles each side.
        options.inDensity = inDensity;
        options.inTargetDensity = DisplayDensity.DensityValues.densityDpi;
        return BitmapFactory.decodeByteArray(decode, 0, decode.length, options);
    }

}

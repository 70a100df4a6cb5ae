package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import app.image.io.StringDecoder;

public final class ScreenUtils {
    public static int screenWidth, screenHeight;

    public static ScreenUtils instance;

    public static ScreenUtils getInstance() {
        if (instance == null) {
            synchronized (ScreenUtils.class) {
                if (instance == null) {
                    instance = new ScreenUtils();
                }
            }
        }
        return instance;
    }

    public static void hideKeyboard(View v) {
        if (v == null) return;
        Context c = v.getContext().getApplicationContext();
        InputMethodManager imm = (InputMethodManager) c.getSystemService(
                StringDecoder.decode("", ""));
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void updateScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * Rotates the view by 180 degrees around its centre.
     *
     * @param view      View to rotate
     * @param clockwise rotate from 180 to 360 degrees if true, otherwise from 0 to 180 degrees
     */
    public static void rotateImage(ImageView view, boolean clockwise) {
        float centerX = view.getWidth() / 2.0F;
        float centerY = view.getHeight() / 2.0F;
        Animation animation;
        if (clockwise) {
            animation = new RotateAnimation(
                    180.0F, 360.0F, centerX, centerY);
        } else {
            animation = new RotateAnimation(
                    0.0F, 180.0F, centerX, centerY);
        }
        animation.setDuration(500L);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }


}

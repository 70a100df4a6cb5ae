package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import app.image.io.StringDecoder;

import java.lang.reflect.Method;

public final class SystemBarUtils {
    public static int statusBarHeight = 0;

    static {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    public static boolean hasNavigationBar(Context context) {
        Resources res = context.getResources();
        boolean hasNav = false;
        int id;
        id = res.getIdentifier(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (id > 0) hasNav = res.getBoolean(id);
        try {
            // A system property may override the resource value
            Class<?> systemPropertiesClass = Class.forName(
                    StringDecoder.decode("", ""));
            Method m = systemPropertiesClass.getMethod(StringDecoder.decode("", ""), String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, StringDecoder.decode("", ""));
            if (StringDecoder.decode("", "").equals(navBarOverride)) {
                hasNav = false;
            } else if (StringDecoder.decode("", "").equals(navBarOverride)) {
                hasNav = true;
            }
        } catch (Exception e) {
        }
        return hasNav;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        statusBarHeight = resources.getDimensionPixelSize(id);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        return statusBarHeight;
    }

    public static int getViewInsetHeight(View view, boolean consider) {
        // Falls back to the resource dimension when the view has no window insets
        if (view != null) {
            WindowInsetsCompat windowInsets = ViewCompat.getRootWindowInsets(view);
            if (windowInsets != null) {
                Insets insets = windowInsets.getInsets(2);
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                if (insets.bottom > 0) return insets.bottom;
                Insets imeInsets = windowInsets.getInsetsIgnoringVisibility(2);
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                if (imeInsets.bottom > 0 || consider) return imeInsets.bottom;
            }
        }
        return getStatusBarHeight(view != null ? view.getContext() : PdfApplication.getAppContext());
    }

    /** Top inset of the view's window (status bar and cutout); the status bar height when the view has no insets. */
    public static int getViewInsetTop(View view) {
        if (view != null) {
            WindowInsetsCompat windowInsets = ViewCompat.getRootWindowInsets(view);
            if (windowInsets != null) {
                return windowInsets.getInsets(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout()).top;
            }
        }
        return getStatusBarHeight(view != null ? view.getContext() : PdfApplication.getAppContext());
    }

    public static int getNavigationBarHeight(Context context) {
        int height = 0;
        try {
            Resources resources = context.getResources();
            int id = resources.getIdentifier(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            height = resources.getDimensionPixelSize(id);
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    public static int getViewNavigationBarHeight(View view) {
        // Falls back to the resource dimension when the view has no window insets
        if (view != null) {
            WindowInsetsCompat windowInsets = ViewCompat.getRootWindowInsets(view);
            if(windowInsets != null) {
                Insets insets = windowInsets.getInsets(1);
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                if (insets.top > 0) return insets.top;
                Insets imeInsets = windowInsets.getInsetsIgnoringVisibility(1);
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                if (imeInsets.top > 0) return imeInsets.top;
            }
        }
        return getNavigationBarHeight(view != null ? view.getContext() : PdfApplication.getAppContext());
    }

}

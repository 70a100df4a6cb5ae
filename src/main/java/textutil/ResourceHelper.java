package textutil;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/** Layout direction of texts: the default one and the one a locale writes in. */
public final class ResourceHelper {
    /** Left to right, the direction texts take unless their locale says otherwise. */
    public static int defaultDirection = View.LAYOUT_DIRECTION_LTR;

    private ResourceHelper() {
    }

    public static final class LayoutDirectionHelper {
        private LayoutDirectionHelper() {
        }

        /** 0: left to right, 1: right to left. */
        public static int getLayoutDirection(Locale locale) {
            // Follows the locale's script: Arabic or Hebrew give right to left, English gives left
            // to right.
            return TextUtils.getLayoutDirectionFromLocale(locale);
        }
    }
}

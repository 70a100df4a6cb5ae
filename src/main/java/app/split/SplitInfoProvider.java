package app.split;

import android.content.Context;

public final class SplitInfoProvider {
    public final Context context;
    public final String packageName;
    public static final DragTouchCallback logger = new DragTouchCallback("SplitInstallInfoProvider");

    public SplitInfoProvider(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
    }
}

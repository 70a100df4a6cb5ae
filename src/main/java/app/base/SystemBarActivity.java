package app.base;

import app.background2.DelegatingCallback;
import device.DeviceInfo;
import app.dispatch2.CallbackDispatcher;
import app.image.io.StringDecoder;
import app.view.NavBarHelper;
import windowing.EdgeToEdgeHelper;

import android.view.View;

import androidx.core.view.ViewCompat;

public abstract class SystemBarActivity extends BaseStorageActivity {
    public static final int DEFAULT_VALUE;
    public final String TAG = StringDecoder.decode("", "");
    public int navigationColor;
    public View titleBar;
    public View navigationBar;

    public SystemBarActivity() {
        this.navigationColor = -1;
    }

    public void applySystemBars() {
        if (!DeviceInfo.isSupported()) {
            return;
        }
        androidx.activity.i_2.a(this);
        NavBarHelper.configureWindow(getWindow());
        EdgeToEdgeHelper.prepare(getWindow());
        View titleView = this.titleBar;
        if (titleView != null) {
            if (titleView.getVisibility() != View.VISIBLE) titleView.setVisibility(View.VISIBLE);

            DelegatingCallback insetsCallback = new DelegatingCallback(this);
            ViewCompat.setOnApplyWindowInsetsListener(titleView, insetsCallback);
        }
        View navView = this.navigationBar;
        if (navView != null) {
            navView.setVisibility(View.VISIBLE);
            CallbackDispatcher dispatcher = new CallbackDispatcher(8, (ThemedActivity) this, navView);
            ViewCompat.setOnApplyWindowInsetsListener(navView, dispatcher);
        }
        setNavigationBarBackground(this.navigationColor);
    }

    public final void setNavigationBarBackground(int color) {
        View navBar = this.navigationBar;
        if (navBar != null) {
            navBar.setBackgroundColor(color);
        }
    }

    public final void setVNavigationBar(View view) {
        this.navigationBar = view;
    }

    public final void setVTitleBar(View view) {
        this.titleBar = view;
    }

    static {
        DEFAULT_VALUE = 0;
    }
}

package app.base;

import app.analytics.WindowUtils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.crash.CrashCatchActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.AppInfo;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ToastUtils;

import app.prefs2.AppSettings;

import app.image.io.StringDecoder;

/*
 * Base activity for themed and language-aware screens.
 */
public abstract class ThemedActivity extends SystemBarActivity {
    public boolean hasCrashed;
    public Context baseContext;
    public boolean paused = false;

    static {
        StringDecoder.decode("", "");
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        baseContext = newBase;
        super.attachBaseContext(LocaleManager.applyLocale(newBase, false));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleManager.applyLocale(this, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringDecoder.decode("", "");
        shouldSkipInit();
        synchronized (SyncLock.class) {
        }
        if (shouldSkipInit()) {
            return;
        }

        if (AppSettings.getInstance(this).themeEnabled) {
            if (this.getClass().getSimpleName()
                    .equals(StringDecoder.decode("", "")) ||
                    this.getClass().getSimpleName()
                            .equals(StringDecoder.decode("", "")) ||
                    this.getClass().getSimpleName()
                            .equals(StringDecoder.decode("", ""))) {

            } else {
                setTheme(2131951633);
                WindowUtils.applyDarkBars(this);
            }
            if (this.getClass().getSimpleName().equals(StringDecoder.decode("", ""))) {
                navigationColor = getResources().getColor(R.color.main_bg);
                getWindow().setNavigationBarColor(navigationColor);
            } else if (this.getClass().getSimpleName()
                    .equals(StringDecoder.decode("", ""))
                    || this.getClass().getSimpleName()
                    .equals(StringDecoder.decode("", ""))
                    || this.getClass().getSimpleName()
                    .equals(StringDecoder.decode("", ""))
                    || this.getClass().getSimpleName()
                    .equals(StringDecoder.decode("", ""))
                    || this.getClass().getSimpleName()
                    .equals(StringDecoder.decode("", ""))
                    || this.getClass().getSimpleName()
                    .equals(StringDecoder.decode("", ""))) {
                navigationColor = getResources().getColor(R.color.window_bg);
                getWindow().setNavigationBarColor(navigationColor);
            } else if (this.getClass().getSimpleName()
                    .equals(StringDecoder.decode("", ""))) {
                navigationColor = getResources().getColor(R.color.divider);
                getWindow().setNavigationBarColor(navigationColor);
            } else if (this.getClass().getSimpleName()
                    .equals(StringDecoder.decode("", "")) ||
                    this.getClass().getSimpleName()
                            .equals(StringDecoder.decode("", "")) ||
                    this.getClass().getSimpleName()
                            .equals(StringDecoder.decode("", ""))) {
                WindowUtils.setupWindow(getWindow());
                setTheme(R.style.ColourEditTheme);
            } else {
                navigationColor = getResources().getColor(R.color.black);
                getWindow().setNavigationBarColor(navigationColor);
                if (getWindow() != null) {
                    getWindow().setBackgroundDrawableResource(R.color.half_black);
                }
            }

        } else {
            if (this.getClass().getSimpleName().equals(StringDecoder.decode("", "")) ||
                    this.getClass().getSimpleName().equals(StringDecoder.decode("", "")) ||
                    this.getClass().getSimpleName().equals(StringDecoder.decode("", "")) ||
                    this.getClass().getSimpleName().equals(StringDecoder.decode("", "")) ||
                    this.getClass().getSimpleName().equals(StringDecoder.decode("", "")) ||
                    this.getClass().getSimpleName().equals(StringDecoder.decode("", ""))) {
                setTheme(2131951637);
                WindowUtils.applyDarkBars(this);
                navigationColor = getResources().getColor(R.color.black);
                getWindow().setNavigationBarColor(navigationColor);
            } else if (this.getClass().getSimpleName().equals(StringDecoder.decode("", "")) ||
                    this.getClass().getSimpleName().equals(StringDecoder.decode("", ""))) {
                setTheme(2131951637);
                WindowUtils.applyDarkBars(this);
                navigationColor = getResources().getColor(R.color.window_bg);
                getWindow().setNavigationBarColor(navigationColor);
            } else if (this.getClass().getSimpleName().equals(StringDecoder.decode("", "")) ||
                    this.getClass().getSimpleName().equals(StringDecoder.decode("", "")) ||
                    this.getClass().getSimpleName().equals(StringDecoder.decode("", "")) ||
                    this.getClass().getSimpleName().equals(StringDecoder.decode("", "")) ||
                    this.getClass().getSimpleName().equals(StringDecoder.decode("", "")) ||
                    this.getClass().getSimpleName().equals(StringDecoder.decode("", "")) ||
                    this.getClass().getSimpleName().equals(StringDecoder.decode("", "")) ||
                    this.getClass().getSimpleName().equals(StringDecoder.decode("", "")) ||
                    this.getClass().getSimpleName().equals(StringDecoder.decode("", "")) ||
                    this.getClass().getSimpleName().equals(StringDecoder.decode("", "")) ||
                    this.getClass().getSimpleName().equals(StringDecoder.decode("", "")) ||
                    this.getClass().getSimpleName().equals(StringDecoder.decode("", ""))) {
                setTheme(R.style.AppTheme_whiteDay_noactionbar);
                WindowUtils.applyLightBars(this);
                navigationColor = getResources().getColor(2131100514);
                getWindow().setNavigationBarColor(navigationColor);
                AppInfo.setLightStatusBar(this);
            } else if (this.getClass().getSimpleName().equals(StringDecoder.decode("", ""))) {
                setTheme(2131951637);
                WindowUtils.applyDarkBars(this);
                navigationColor = getResources().getColor(R.color.divider);
                getWindow().setNavigationBarColor(navigationColor);
            } else if (this.getClass().getSimpleName().equals(StringDecoder.decode("", "")) ||
                    this.getClass().getSimpleName().equals(StringDecoder.decode("", "")) ||
                    this.getClass().getSimpleName().equals(StringDecoder.decode("", ""))) {
                WindowUtils.setupWindow(getWindow());
                setTheme(R.style.ColourEditThemeLight);
            } else {
                setTheme(R.style.AppTheme_whiteDay_noactionbar);
                WindowUtils.applyLightBars(this);
                navigationColor = getResources().getColor(R.color.white);
                getWindow().setNavigationBarColor(navigationColor);
                AppInfo.setLightStatusBar(this);
            }

        }

        if (getLayoutId() != 0) {
            try {
                setContentView(getLayoutId());
            } catch (Throwable t) {
                hasCrashed = true;
                FirebaseCrashlytics.getInstance().recordException(t);
                Intent intent = new Intent(this, CrashCatchActivity.class);
                startActivity(intent);
                finish();
                return;
            }

            onContentReady(savedInstanceState);
            bindViews();
            initData();
            setVTitleBar(findViewById(R.id.view_title_bar));
            setVNavigationBar(findViewById(R.id.view_navigation_bar));
            applySystemBars();
        }
    }

    public boolean shouldSkipInit() {
        return false;
    }

    public void onContentReady(Bundle bundle) {
    }

    public abstract int getLayoutId();

    public abstract void initData();

    /** The views are found here: screens override bindViews, or one of the hooks it calls. */
    public void bindViews() {
        initViews();
        initView();
        findViews();
    }

    public void initViews() {
    }

    public void initView() {
    }

    public void findViews() {
    }

    /** A short toast; callers may be off the main thread. */
    public void infoShort(String text) {
        runOnUiThread(() -> ToastUtils.showToast(Toast.LENGTH_SHORT, this, text));
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }
}

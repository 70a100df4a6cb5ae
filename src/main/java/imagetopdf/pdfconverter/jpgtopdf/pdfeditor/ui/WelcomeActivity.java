package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import app.base.ThemedActivity;
import app.image.io.StringDecoder;
import app.listener.TaggedCallback;
import app.prefs2.SessionState;
import app.splash.SplashDialog;
import app.prefs2.AppSettings;
import remote.RemoteConfig;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainLaunchActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.EmptyActivity;

public class WelcomeActivity extends ThemedActivity {

    static {
        StringDecoder.decode("", "");
    }

    @Override
    public final void initData() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            new SplashDialog(this).applyThemeAttributes();
        } else {
            new TaggedCallback(this, 4).applyThemeAttributes();
        }
        super.onCreate(savedInstanceState);
        int flags = getIntent().getFlags();
        // Relaunched from the launcher while a task already exists: just close this entry screen
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                != 0) {
            finish();
            return;
        }
        EmptyActivity.registerActivity(this);
        if (AppSettings.getInstance(this).welcomeEnabled
                && AppSettings.getInstance(this).welcomePending) {

        } else {
            String configString = RemoteConfig.getString("open_welcome", "1");
            if (TextUtils.isEmpty(configString)) configString = "1";
            if (!configString.equals("1")
                    || !AppSettings.getInstance(this).welcomeSwitch) {
                Intent intent = new Intent(this, MainLaunchActivity.class);
                intent.putExtra(StringDecoder.decode("", ""), false);
                startActivity(intent);
                finish();
            }
        }

        SessionState.getInstance();
    }

}

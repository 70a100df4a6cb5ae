package app.settings;

import android.view.View;
import android.widget.Toast;

import app.image.io.StringDecoder;
import app.prefs2.AppSettings;
import app.prefs2.FeatureFlags;

public final class ResetSettingsListener implements View.OnClickListener {
    public final SettingsFragment3 fragment;

    public ResetSettingsListener(SettingsFragment3 settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppSettings settings = AppSettings.getInstance();
        settings.skipIntro = true;
        settings.showTips = true;
        settings.autoCrop = true;
        settings.keepScreen = true;
        settings.confirmExit = true;
        settings.showTutorial = true;
        settings.showRate = true;
        settings.showShare = true;
        settings.showAds = true;
        settings.vibrateOnTap = true;
        settings.playSound = true;
        settings.keepLog = true;
        settings.enableOcr = true;
        settings.allowCloud = true;
        settings.allowBackup = true;
        settings.allowNotify = true;
        settings.showGrid = true;
        settings.showPreview = true;
        settings.save();
        FeatureFlags flags = FeatureFlags.getInstance();
        flags.firstRun = true;
        flags.rated = true;
        flags.shared = true;
        flags.purchased = true;
        flags.notified = true;
        flags.dismissed = true;
        flags.dark = true;
        flags.save();
        Toast.makeText(this.fragment.n(), StringDecoder.decode("", ""), 0).show();
    }
}

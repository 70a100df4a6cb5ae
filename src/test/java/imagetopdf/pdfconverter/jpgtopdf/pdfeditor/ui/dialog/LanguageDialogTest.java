/*
 * Tests the language dialog opened from the settings screen, the locale chosen when no language is
 * stored, and the window background the theme flag gives. Before each test the preferences
 * singleton and the cached app locale are nulled so no saved choice carries over. After each test
 * the Locale and LocaleList defaults are put back. Confirming a language stores its index,
 * finishes the settings screen and starts MainActivity, whose configuration then carries that
 * locale.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.LocaleList;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Locale;

import app.prefs2.AppSettings;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ScanSettingActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.SettingActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleMapper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.PrefsStore;

/** J22: the language dialog of the settings screen, the locale the next screens take, and the theme switch. */
@RunWith(RobolectricTestRunner.class)
public class LanguageDialogTest {
    /**
     * Captured when the test instance is built, before any test changes the default, so
     * restoreLocale can put it back.
     */
    private final Locale systemLocale = Locale.getDefault();

    @Before
    public void freshStores() {
        PrefsStore.instance = null;
        LocaleManager.appLocale = null;
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(systemLocale);
        // Both defaults are reset because the third test changes only the LocaleList default,
        // which drives getLocaleByIndex(-1).
        LocaleList.setDefault(new LocaleList(systemLocale));
    }

    @Test
    public void choosingGermanIsStoredAndTheRestartedScreenSpeaksIt() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // German's position is looked up in the same array the dialog lists, chosen by whether the
        // variant is 8.
        String[] names = AppSettings.get(settings).variant == 8 ? LocaleMapper.languageNames : LocaleMapper.languageNamesNative;
        int german = Arrays.asList(names).indexOf("Deutsch");
        settings.findViewById(R.id.setting_language).performClick();
        LanguageDialog dialog = (LanguageDialog) ShadowDialog.getLatestDialog();

        ListView list = dialog.findViewById(2131362428);
        // getView builds a fresh row for that position, so clicking its item layout selects the
        // language without the list ever being laid out.
        list.getAdapter().getView(german, null, list).findViewById(R.id.ll_lang_item).performClick();
        dialog.findViewById(2131362429).performClick();

        // The saved index equals the row position chosen, and confirming also closes the dialog
        // and finishes the settings screen.
        assertEquals(german, LocaleManager.getSavedLanguageIndex(settings));
        assertFalse(dialog.isShowing());
        assertTrue(settings.isFinishing());
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // Building MainActivity from the restart intent shows that the stored index resolves to
        // Locale.GERMANY in the new screen's resources.
        assertEquals(Locale.GERMANY, home.getResources().getConfiguration().getLocales().get(0));
    }

    @Test
    public void cancelKeepsTheStoredLanguage() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_language).performClick();
        LanguageDialog dialog = (LanguageDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(2131362428);
        // Row 3's radio button is clicked, then the other dialog control; the stored index stays
        // -1, the value read back when no language has been saved.
        list.getAdapter().getView(3, null, list).findViewById(R.id.rb_lang_item).performClick();
        dialog.findViewById(2131362426).performClick();

        assertEquals(-1, LocaleManager.getSavedLanguageIndex(settings));
        assertFalse(dialog.isShowing());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void withNoChoiceTheSystemLanguageIsUsedUnlessItIsAnUnlistedRightToLeftOne() {
        LocaleList.setDefault(new LocaleList(new Locale("ar", "EG")));
        // With index -1 the system list decides: Arabic comes back as "ar", while Hebrew under its
        // legacy code "iw" falls back to English.
        assertEquals("ar", LocaleManager.getLocaleByIndex(-1).getLanguage());
        LocaleList.setDefault(new LocaleList(new Locale("iw", "IL")));
        assertEquals(Locale.ENGLISH, LocaleManager.getLocaleByIndex(-1));
    }

    @Test
    public void themeSwitchGivesScreensTheDarkWindow() {
        AppSettings.getInstance().themeEnabled = false;
        ScanSettingActivity light = Robolectric.buildActivity(ScanSettingActivity.class).setup().get();
        AppSettings.getInstance().themeEnabled = true;
        ScanSettingActivity dark = Robolectric.buildActivity(ScanSettingActivity.class).setup().get();
        // The flag is reset before the assertions, so a failing assertion does not leave the dark
        // theme set for later tests.
        AppSettings.getInstance().themeEnabled = false;
        int halfBlack = dark.getColor(R.color.half_black);
        assertEquals(halfBlack, ((ColorDrawable) dark.getWindow().getDecorView().getBackground()).getColor());
        Drawable lightBackground = light.getWindow().getDecorView().getBackground();
        // The light window's background can be any drawable, so the test only checks that it is
        // not the same half-black colour.
        assertFalse(lightBackground instanceof ColorDrawable && ((ColorDrawable) lightBackground).getColor() == halfBlack);
    }
}

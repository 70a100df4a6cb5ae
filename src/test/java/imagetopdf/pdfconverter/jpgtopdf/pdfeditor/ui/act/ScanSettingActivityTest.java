/*
 * Drives ScanSettingActivity through its two settings and checks that each is stored in the
 * AppSettings singleton and shown again by a newly built screen. The filter test opens the popup
 * and lays out its list by hand so rows exist, then clicks one. It compares the stored index and
 * the shown name with what AiFilterUtils gives for GRAYSCALE. The switch test first sets
 * autoEnabled, because the singleton's state outlives each screen.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs2.AppSettings;
import com.zaldadex.pdfscanner.filterlib.group.enumerate.GroupAiFilterType;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AiFilterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** J06 scan settings: the auto-capture switch and the default scan filter are saved and shown again on return. */
@RunWith(RobolectricTestRunner.class)
public class ScanSettingActivityTest {

    @Test
    public void filterPickedFromThePopupIsSavedAndShownAgain() {
        ScanSettingActivity screen = Robolectric.buildActivity(ScanSettingActivity.class).setup().get();
        screen.filterLayout.performClick();
        PopupWindow popup = shadowOf(screen.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The resource id is used as a raw number. A list of the wrong type would fail this
        // assignment at run time.
        RecyclerView list = popup.getContentView().findViewById(2131363143);
        // Measuring and laying out the list at 600 by 2000 pixels by hand makes it create its
        // rows. findViewHolderForAdapterPosition only finds laid-out rows, so position 8 must fit
        // in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
        // Ten filters are offered. The row at position 8 is taken to be GRAYSCALE, which the saved
        // index and the shown name below confirm.
        assertEquals(10, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(8).itemView.performClick();
        assertFalse(popup.isShowing());

        // The setting holds the filter's index as AiFilterUtils numbers it, not the enum constant.
        int grayscale = AiFilterUtils.getFilterIndex(GroupAiFilterType.GRAYSCALE);
        assertEquals(grayscale, AppSettings.getInstance(screen).filterType);
        String name = AiFilterUtils.getFilterName(screen, GroupAiFilterType.GRAYSCALE);
        assertEquals(name, screen.filterNameText.getText().toString());
        screen.backButton.performClick();
        assertTrue(screen.isFinishing());

        // A second screen has none of the first one's views, so the name it shows can only come
        // from the saved setting.
        ScanSettingActivity again = Robolectric.buildActivity(ScanSettingActivity.class).setup().get();
        assertEquals(name, again.filterNameText.getText().toString());
    }

    @Test
    public void autoSwitchRowTogglesTheSavedSetting() {
        // Starting from false makes the row click a known false-to-true change, whatever an
        // earlier build left in the singleton.
        AppSettings.getInstance().autoEnabled = false;
        ScanSettingActivity screen = Robolectric.buildActivity(ScanSettingActivity.class).setup().get();
        assertFalse(screen.autoSwitch.isChecked());
        // The click goes to the row, not the switch, so the row must forward it to the switch.
        screen.toggleLayout.performClick();
        assertTrue(screen.autoSwitch.isChecked());
        assertTrue(AppSettings.getInstance().autoEnabled);
        // A newly built screen reads the stored true and shows the switch on.
        assertTrue(Robolectric.buildActivity(ScanSettingActivity.class).setup().get().autoSwitch.isChecked());
        // Changing the switch directly also writes the setting, so saving follows the switch's
        // state and not only the row's click.
        screen.autoSwitch.setChecked(false);
        assertFalse(AppSettings.getInstance().autoEnabled);
    }
}

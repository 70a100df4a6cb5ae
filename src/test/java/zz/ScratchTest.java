package zz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void inflate() {
        android.app.Activity a = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        a.setTheme(imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R.style.AppTheme_whiteDay_noactionbar);
        try {
            android.view.LayoutInflater.from(a).inflate(imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R.layout.activity_welcome, null);
            System.out.println("SCRATCH welcome ok");
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }
}

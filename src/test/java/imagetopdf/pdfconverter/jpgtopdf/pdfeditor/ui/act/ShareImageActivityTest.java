/*
 * Builds a 120 by 80 magenta PNG in memory, serves it through the shadow content resolver, and
 * sends its content URI to ShareImageActivity as ACTION_SEND with type image/png in EXTRA_STREAM.
 * The screen must start MainLaunchActivity, show a toast whose message view holds a given string
 * resource, and finish.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainLaunchActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Images another app sends (SEND image/*): a share the screen takes no picture from says so and opens the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ShareImageActivityTest {

    @Test
    public void shareWithoutUsablePictureShowsMessageAndOpensTheStart() {
        // Registers one external storage directory, so code that looks up external storage finds a
        // volume.
        ShadowEnvironment.addExternalDir("emulated");
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://com.other.gallery/image/1");
        // The shadow resolver hands this stream out when the URI is opened, so no provider needs
        // to exist for that authority.
        shadowOf(context.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Only the stream extra and the MIME type are set. No data URI or clip data is set.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri);

        Activity share = Robolectric.buildActivity(ShareImageActivity.class, send).setup().get();

        Intent next = shadowOf(share).getNextStartedActivity();
        assertEquals(MainLaunchActivity.class.getName(), next.getComponent().getClassName());
        // The toast uses its own layout, so the text is read from its tv_message view.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message);
        assertEquals(context.getString(2131886298), message.getText().toString());
        // The screen finishes itself after handing off to the start screen.
        assertTrue(share.isFinishing());
    }
}

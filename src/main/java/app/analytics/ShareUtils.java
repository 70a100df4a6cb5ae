package app.analytics;

import android.content.Intent;
import android.net.Uri;

import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.crash.CrashCatchActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

public final class ShareUtils {

    public static void openLink(CrashCatchActivity sharedContext, String appLink) {
        try {

            StringDecoder.decode("", "");

            synchronized (SyncLock.class) {

            }

            Intent share = new Intent(StringDecoder.decode("", ""), Uri.parse(appLink));

            share.setPackage(StringDecoder.decode("", ""));

            sharedContext.startActivity(share);

        } catch (Exception anfe) {

            anfe.printStackTrace();

            // retry without a target package
            try {
                Intent share = new Intent(StringDecoder.decode("", ""), Uri.parse(appLink));

                share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                sharedContext.startActivity(share);

            } catch (Exception e) {

                e.printStackTrace();

            }
        }
    }

}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import app.dispatch.StringUtils;
import app.image.io.StringDecoder;

public final class EmailShareHelper {
    public interface ShareCallback {
		void onResult(boolean succ);
	}
    public static final String recipientEmail = StringDecoder.decode("", "");

    public static void sendEmail(final Activity activity, String subject, List pdfs, ShareCallback callback) {
        java.lang.String body = subject;
        java.lang.String recipient = recipientEmail;

        // 每次发邮件，新建一个 contentBuilder
        StringBuffer contentBuilder = new StringBuffer(body);
        ArrayList attachments = new ArrayList<Uri>();

        // 追加 body 信息
        contentBuilder.append("\n\n");
        contentBuilder.append(StringDecoder.decode("", ""));
        contentBuilder.append(StringDecoder.decode("", "") + AppInfo.getAppVersion(activity));

        String manufacturer = Build.MANUFACTURER;
        String productName = Build.BRAND;

        contentBuilder.append(StringDecoder.decode("", "")
                + (TextUtils.equals(manufacturer, productName) ? productName : StringUtils.concatThree(manufacturer, " ", productName)));
        contentBuilder.append(" " + Build.MODEL);
        contentBuilder.append(StringDecoder.decode("", "") + Build.VERSION.RELEASE);
        contentBuilder.append(StringDecoder.decode("", ""));
        contentBuilder.append(activity.getResources().getDisplayMetrics().widthPixels + StringDecoder.decode("", "")
                + activity.getResources().getDisplayMetrics().heightPixels);
        contentBuilder.append(StringDecoder.decode("", ""));
        Configuration c = activity.getResources().getConfiguration();
        contentBuilder.append(c.locale.getLanguage() + StringDecoder.decode("", "") + c.locale.getCountry());

        try {
            contentBuilder.append(StringDecoder.decode("", ""));
            contentBuilder.append(TimeZone.getDefault().getDisplayName());
        } catch (Exception e) { e.printStackTrace(); } catch (Error e) { e.printStackTrace(); }
        contentBuilder.append(StringDecoder.decode("", ""));

        boolean succ = true;
        try {
            for (int i = 0; i < pdfs.size(); i++) {
                attachments.add((Uri) pdfs.get(i));
            }

            Intent emailIntent = new Intent();
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // 未找到指定应用且没有附件时才改用 SENDTO 方式
            boolean useSendTo = false;
            if (AppUtils.getInstance().isPackageInstalled(activity, AppUtils.emailPackageA)) {
                emailIntent.setPackage(StringDecoder.decode("", ""));
            } else if (AppUtils.getInstance().isPackageInstalled(activity, AppUtils.emailPackageB)) {
                emailIntent.setPackage(StringDecoder.decode("", ""));
            } else if (AppUtils.getInstance().isPackageInstalled(activity, AppUtils.emailPackageC)) {
                emailIntent.setPackage(StringDecoder.decode("", ""));
            } else {
                if (AppUtils.getInstance().isPackageInstalled(activity, AppUtils.emailPackageC)) {
                    String pkgName = AppUtils.findInstalledPackage(activity);
                    if (!TextUtils.isEmpty(pkgName)) {
                    }
                }
                useSendTo = attachments.size() <= 0;
            }

            if (useSendTo) {
                emailIntent.setAction(StringDecoder.decode("", ""));
                Uri uri = Uri.parse(StringDecoder.decode("", ""));
                emailIntent.setData(uri);
                emailIntent.setType(StringDecoder.decode("", ""));
            } else {
                emailIntent.setAction(StringDecoder.decode("", ""));
                emailIntent.setType(StringDecoder.decode("", ""));
                if (attachments.size() > 0) {
                    emailIntent.putParcelableArrayListExtra(StringDecoder.decode("", ""), attachments);
                }
            }
            emailIntent.putExtra(StringDecoder.decode("", ""), new String[]{recipient});
            emailIntent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            emailIntent.putExtra(StringDecoder.decode("", ""), contentBuilder.toString());

            activity.startActivityForResult(Intent.createChooser(emailIntent, StringDecoder.decode("", "")), 651);
        } catch (ActivityNotFoundException e) {
            try {
                e.printStackTrace();

                Intent emailIntent = new Intent();
                emailIntent.setAction(StringDecoder.decode("", ""));

                emailIntent.setType(StringDecoder.decode("", ""));
                emailIntent.putParcelableArrayListExtra(StringDecoder.decode("", ""), attachments);

                emailIntent.putExtra(StringDecoder.decode("", ""), new String[]{recipient});
                emailIntent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                emailIntent.putExtra(StringDecoder.decode("", ""), contentBuilder.toString());
                emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                emailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivityForResult(Intent.createChooser(emailIntent, StringDecoder.decode("", "")), 651);
            } catch (ActivityNotFoundException e1) {
                succ = false;
                e1.printStackTrace();
            }
        } finally {
            callback.onResult(succ);
        }
    }

}

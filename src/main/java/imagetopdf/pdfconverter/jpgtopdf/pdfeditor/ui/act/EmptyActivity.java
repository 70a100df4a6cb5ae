package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.export.DebugLog;
import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

public class EmptyActivity extends AppCompatActivity {
    public static AppCompatActivity activeInstance;

    static {
        // 解码结果未使用
        StringDecoder.decode("", "");
    }

    public static Activity ensureActivity(Activity activity) {
        if (activeInstance == null) {
            StringDecoder.decode("", "");
            // 仅等待锁释放
            synchronized (SyncLock.class) {}
            launchEmptyActivity(activity);
            return activity;
        }
        StringDecoder.decode("", "");
        DebugLog.trace();
        return activeInstance;
    }

    public static void registerActivity(AppCompatActivity currentActivity) {
        if (activeInstance == null) {
            activeInstance = currentActivity;
        } else if (currentActivity instanceof MainActivity) {
            activeInstance = currentActivity;
        }
    }

    public static void launchEmptyActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        StringDecoder.decode("", "");
        // 仅等待锁释放
        synchronized (SyncLock.class) {}
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode("", ""), true);
        intent.setComponent(new ComponentName(activity.getApplicationContext(), EmptyActivity.class));
        StringDecoder.decode("", "");
        DebugLog.trace();
        activity.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeInstance = this;
        finish();
    }
}

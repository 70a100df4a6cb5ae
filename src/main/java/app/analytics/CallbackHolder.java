package app.analytics;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

import tracking.EventLogger;
import app.files.store.FileRecordStore;
import app.image.io.StringDecoder;
import model.FileItem;
import app.prefs2.AppSettings;
import app.prefs2.SessionState;
import ui.callback.ListCallback;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

public final class CallbackHolder implements ListCallback, Z3.k_2.a_2, Continuation, com.my.target.b_2.b_3 {
    public final Object owner;
    public final Object payload;
    public final Object listener;

    public CallbackHolder(Object owner, Object payload, Object listener) {
        this.owner = owner;
        this.payload = payload;
        this.listener = listener;
    }

    @Override
    public final void a(boolean success) {
        v6.c_2 imageData = (v6.c_2) payload;
        ImageView imageView = (ImageView) ((WeakReference) owner).get();
        if (imageView != null) {
            WeakHashMap weakHashMap = com.my.target.b_2.e;
            if (imageData == weakHashMap.get(imageView)) {
                weakHashMap.remove(imageView);
                Bitmap bitmap = imageData.a();
                if (bitmap != null) {
                    com.my.target.b_2.c(bitmap, imageView);
                }
            }
        }
        com.my.target.b_2.b_3 callback = (com.my.target.b_2.b_3) listener;
        if (callback != null) {
            callback.a(imageData.a() != null);
        }
    }

    @Override
    public final Object apply(Object obj) {

        Cursor cursor = (Cursor) obj;
        Z3.k_2 store = (Z3.k_2) owner;
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            boolean isNull = cursor.getInt(7) != 0;

            S3.h.a_2 builder = new S3.h.a_2();
            builder.f = new HashMap();
            String string = cursor.getString(1);
            if (string != null) {
                builder.a = string;
                builder.d = cursor.getLong(2);
                builder.e = cursor.getLong(3);
                if (isNull) {
                    String string2 = cursor.getString(4);
                    P3.b_2 encoding = string2 == null ? Z3.k_2.f : new P3.b_2(string2);
                    byte[] blob = cursor.getBlob(5);
                    builder.c = new S3.m_2(encoding, blob);
                } else {
                    String string3 = cursor.getString(4);
                    P3.b_2 encoding = string3 == null ? Z3.k_2.f : new P3.b_2(string3);
                    Cursor cursorQuery = store.e().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                    byte[] bytes;
                    try {
                        ArrayList arrayList = new ArrayList();
                        int length = 0;
                        while (cursorQuery.moveToNext()) {
                            byte[] blob2 = cursorQuery.getBlob(0);
                            arrayList.add(blob2);
                            length += blob2.length;
                        }
                        bytes = new byte[length];
                        int offset = 0;
                        for (int index = 0; index < arrayList.size(); index++) {
                            byte[] chunk = (byte[]) arrayList.get(index);
                            System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                            offset += chunk.length;
                        }
                    } finally {
                        cursorQuery.close();
                    }
                    builder.c = new S3.m_2(encoding, bytes);
                }
                if (!cursor.isNull(6)) {
                    builder.b = Integer.valueOf(cursor.getInt(6));
                }
                S3.h event = builder.b();
                S3.j_2 transportContext = (S3.j_2) listener;
                Z3.b_2 persistedEvent = new Z3.b_2(eventId, transportContext, event);
                ((ArrayList) payload).add(persistedEvent);
            } else {
                throw new NullPointerException("Null transportName");
            }
        }
        return null;
    }

    @Override
    public void onItemsLoaded(ArrayList list) {
        long faveFolderPath = AppSettings.getInstance().faveFolderPath;
        androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) owner;
        boolean hasFaveFolder = faveFolderPath >= 0 && FileRecordStore.findRecordById(activity, faveFolderPath) != null;
        String value = StringDecoder.decode("", "");
        FileItem item = (FileItem) payload;
        if (hasFaveFolder) {
            if (list.size() <= 2 && !SessionState.getInstance().docs.contains(item.key)) {
                value = StringDecoder.decode("", "");
            }
        } else if (list.size() <= 1 && !SessionState.getInstance().docs.contains(item.key)) {
            value = StringDecoder.decode("", "");
        }
        EventLogger.logEvent(activity, StringDecoder.decode("", ""), value, (String) listener);
    }

    @Override
    public Object then(Task task) {
        com.google.firebase.remoteconfig.internal.d_2 client = (com.google.firebase.remoteconfig.internal.d_2) owner;
        Task tokenTask = (Task) payload;
        Task result;
        if (!tokenTask.isSuccessful()) {
            result = Tasks.forException(new FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation auth token for config update listener connection.",
                    tokenTask.getException()));
        } else {
            Task id = (Task) listener;
            if (!id.isSuccessful()) {
                result = Tasks.forException(new FirebaseRemoteConfigClientException(
                        "Firebase Installations failed to get installation ID for config update listener connection.",
                        id.getException()));
            } else {
                URL urlC = null;
                try {
                    try {
                        urlC = new URL(client.c(client.l));
                    } catch (MalformedURLException e) {
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) urlC.openConnection();
                    String token = ((com.google.firebase.installations.InstallationTokenResult) tokenTask.getResult()).getToken();

                    client.j(httpURLConnection, (String) id.getResult(), token);
                    result = Tasks.forResult(httpURLConnection);
                } catch (IOException e) {
                    result = Tasks.forException(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e));
                }
            }
        }
        return result;
    }
}

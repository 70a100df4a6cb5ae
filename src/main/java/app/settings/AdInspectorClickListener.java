package app.settings;

import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.ads.internal.client.zzaz;
import com.google.android.gms.ads.internal.client.zzbb;
import com.google.android.gms.ads.internal.client.zzdb;
import com.google.android.gms.ads.internal.client.zzey;
import com.google.android.gms.ads.internal.util.client.zzo;

import app.ads.ClientLoader;
import app.ads.InspectorListener;
import app.export.DebugLog;
import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.util.Objects;

public final class AdInspectorClickListener implements android.view.View.OnClickListener {

    public final SettingsFragment2 fragment;

    public AdInspectorClickListener(SettingsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = SettingsFragment2.DEFAULT_VALUE;
        Toast.makeText(this.fragment.getActivity(), StringDecoder.decode("", ""), 1).show();
        FragmentActivity fragmentActivity = this.fragment.getActivity();
        OnAdInspectorClosedListener onAdInspectorClosedListener = new OnAdInspectorClosedListener() {
            @Override
            public final void onAdInspectorClosed(AdInspectorError adInspectorError) {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                Objects.toString(adInspectorError);
                synchronized (SyncLock.class) {
                }
                if (adInspectorError != null) {
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    DebugLog.write();
                }
                Toast.makeText(AdInspectorClickListener.this.fragment.getActivity(), StringDecoder.decode("", ""), 1).show();
            }
        };
        zzey instance = zzey.d();
        synchronized (instance.e) {
            if (instance.f == null) {
                zzaz clientApi = zzbb.f.b;
                instance.f = (zzdb) new ClientLoader(clientApi, fragmentActivity).load(fragmentActivity, false);
            }
            instance.g = onAdInspectorClosedListener;
            try {
                instance.f.zzm(new InspectorListener());
            } catch (RemoteException unused) {
                zzo.c("Unable to open the ad inspector.");
                onAdInspectorClosedListener.onAdInspectorClosed(new AdInspectorError(0, "Ad inspector had an internal error.", "com.google.android.gms.ads", null));
            }
        }
    }
}

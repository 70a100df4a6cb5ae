package app.settings;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONArray;

import app.image.io.StringDecoder;
import app.prefs2.AppSettings;

public final class ShareOptionListener implements android.content.DialogInterface.OnClickListener {

    public final String[] options;
    public final FragmentActivity activity;

    public ShareOptionListener(String[] options, FragmentActivity activity) {
        this.options = options;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        JSONArray jSONArray = new JSONArray();
        String str = this.options[i];
        // The chosen option is matched by its hash code first, then by the decoded text.
        int index;
        switch (str.hashCode()) {
            case -2100094930:
                if (str.equals(StringDecoder.decode("", ""))) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -1911674237:
                if (str.equals(StringDecoder.decode("", ""))) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case -1815097323:
                if (str.equals(StringDecoder.decode("", ""))) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case -1073757409:
                if (str.equals(StringDecoder.decode("", ""))) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -833135126:
                if (str.equals(StringDecoder.decode("", ""))) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 2741:
                if (str.equals(StringDecoder.decode("", ""))) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 70387:
                if (str.equals(StringDecoder.decode("", ""))) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 775423028:
                if (str.equals(StringDecoder.decode("", ""))) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                if (index == 7) {
                                    jSONArray.put(StringDecoder.decode("", ""));
                                }
                            } else {
                                jSONArray.put(StringDecoder.decode("", ""));
                            }
                        } else {
                            DiagnosticsHelper.putDecoded("M21DYlVo", "nEv9a0gI", jSONArray, "DW16YmVt", "2rBXDFMv");
                            jSONArray.put(StringDecoder.decode("", ""));
                        }
                    } else {
                        jSONArray.put(StringDecoder.decode("", ""));
                    }
                } else {
                    DiagnosticsHelper.putDecoded("JGs=", "bFyIcSWF", jSONArray, "JGtDYg==", "O0yJGIGc");
                }
            } else {
                DiagnosticsHelper.putDecoded("My0MLWg=", "5tNaMTLL", jSONArray, "DS01LW0=", "8UpUMKxX");
                jSONArray.put(StringDecoder.decode("", ""));
            }
        } else {
            DiagnosticsHelper.putDecoded("DS01LWg=", "TgzMvQnQ", jSONArray, "DS01LW0=", "hYPJvBWI");
            DiagnosticsHelper.putDecoded("DS01LXI=", "Vtjnfnj4", jSONArray, "Dms=", "7RxrtwVO");
            DiagnosticsHelper.putDecoded("JGtDYg==", "PrVAgazm", jSONArray, "O20kLWI=", "xuHPtNMT");
            DiagnosticsHelper.putDecoded("JG1_Yhpo", "yfER7gJW", jSONArray, "M21DYlVt", "VGaH9MNp");
            DiagnosticsHelper.putDecoded("DW16YmVy", "ccG8TvMm", jSONArray, "JW5CYg==", "ALLoRHfL");
            jSONArray.put(StringDecoder.decode("", ""));
        }
        String jSONArray2 = jSONArray.length() > 0 ? jSONArray.toString() : "";
        FragmentActivity fragmentActivity = this.activity;
        AppSettings.get(fragmentActivity).shareOptions = jSONArray2;
        AppSettings.get(fragmentActivity).save(fragmentActivity);
        dialogInterface.dismiss();
        Toast.makeText(fragmentActivity, StringDecoder.decode("", ""), 1).show();
    }
}

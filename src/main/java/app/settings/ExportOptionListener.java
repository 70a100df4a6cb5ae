package app.settings;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONArray;

import app.image.io.StringDecoder;
import app.prefs2.AppSettings;

public final class ExportOptionListener implements android.content.DialogInterface.OnClickListener {

    public final String[] options;
    public final FragmentActivity activity;

    public ExportOptionListener(String[] options, FragmentActivity activity) {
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
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case -1911674237:
                if (str.equals(StringDecoder.decode("", ""))) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case -1815097323:
                if (str.equals(StringDecoder.decode("", ""))) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -1721428911:
                if (str.equals(StringDecoder.decode("", ""))) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -833135126:
                if (str.equals(StringDecoder.decode("", ""))) {
                    index = 6;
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
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 63116253:
                if (str.equals(StringDecoder.decode("", ""))) {
                    index = 1;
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
        switch (index) {
            case 1:
                DiagnosticsHelper.putDecoded("DS0-LWg=", "Zu8xnWfB", jSONArray, "My0HLXI=", "aBrMwLCT");
                break;
            case 2:
                jSONArray.put(StringDecoder.decode("", ""));
                break;
            case 3:
                jSONArray.put(StringDecoder.decode("", ""));
                break;
            case 4:
                DiagnosticsHelper.putDecoded("NC0HLXI=", "6VaEUOcV", jSONArray, "Ci0-LWg=", "hdEPfEw8");
                break;
            case 5:
                jSONArray.put(StringDecoder.decode("", ""));
                break;
            case 6:
                DiagnosticsHelper.putDecoded("M21DaVVo", "rS01loSy", jSONArray, "GW1daVRt", "v9xpyt6o");
                jSONArray.put(StringDecoder.decode("", ""));
                break;
            case 7:
                jSONArray.put(StringDecoder.decode("", ""));
                break;
            case 8:
                jSONArray.put(StringDecoder.decode("", ""));
                break;
            default:
                break;
        }
        String jSONArray2 = jSONArray.length() > 0 ? jSONArray.toString() : "";
        FragmentActivity fragmentActivity = this.activity;
        AppSettings.get(fragmentActivity).exportOptions = jSONArray2;
        AppSettings.get(fragmentActivity).save(fragmentActivity);
        dialogInterface.dismiss();
        Toast.makeText(fragmentActivity, StringDecoder.decode("", ""), 0).show();
    }
}

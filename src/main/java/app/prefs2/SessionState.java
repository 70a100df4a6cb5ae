package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.image.io.StringDecoder;
import app.storage.AppContextProvider;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;

import java.util.ArrayList;

import org.json.JSONObject;

public final class SessionState {


    public static SessionState instance;
    public final SharedPreferences prefs;

    public final String storageKey = StringDecoder.decode("", "");
    public final String selectedIndexKey = StringDecoder.decode("", "");
    public final String countKey = StringDecoder.decode("", "");
    public final String startTimeKey = StringDecoder.decode("", "");
    public final String modeKey = StringDecoder.decode("", "");
    public final String lastTimeKey = StringDecoder.decode("", "");
    public final String totalTimeKey = StringDecoder.decode("", "");
    public final String activeKey = StringDecoder.decode("", "");
    public final String labelKey = StringDecoder.decode("", "");


    public int selectedIndex = -1;
    public boolean enabled = true;
    public long offset = 0;
    public boolean active = true;
    public int count;

    public String label = "";
    public long startTime;
    public long lastTime;
    public long totalTime;
    public int mode;
    public long elapsed = 0L;

    public final ArrayList<Long> history = new ArrayList<>();
    /** Keys of the documents already counted in this session. */
    public final ArrayList<Long> docs = new ArrayList<>();
    public boolean dirty;

    public static synchronized SessionState getInstance() {
        if (instance == null) {
            instance = new SessionState();
        }
        return instance;
    }

    public SessionState() {
        super();
        prefs = AppContextProvider.getContext(PdfApplication.getAppContext(), StringDecoder.decode("", "")).getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
        try {
            String value = prefs.getString(storageKey, "");
            if (!TextUtils.isEmpty(value)) {
                JSONObject obj = new JSONObject(value);
                selectedIndex = obj.optInt(selectedIndexKey, -1);
                count = obj.optInt(countKey, 0);
                mode = obj.optInt(modeKey, 0);
                startTime = obj.optLong(startTimeKey, 0);
                lastTime = obj.optLong(lastTimeKey, 0);
                totalTime = obj.optLong(totalTimeKey, 0);
                active = obj.optBoolean(activeKey, true);
                enabled = obj.optBoolean(StringDecoder.decode("", ""), true);
                label = obj.getString(labelKey);
                elapsed = obj.optLong(StringDecoder.decode("", ""), 0);
                offset = obj.optLong(StringDecoder.decode("", ""), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String getValueAt(int index) {
        String key = StringDecoder.decode("", "") + index;
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return prefs.getString(key, "");
    }

    public final void save() {
        try {
            JSONObject obj = new JSONObject();
            obj.put(selectedIndexKey, selectedIndex);
            obj.put(countKey, count);
            obj.put(modeKey, mode);
            obj.put(startTimeKey, startTime);
            obj.put(lastTimeKey, lastTime);
            obj.put(totalTimeKey, totalTime);
            obj.put(activeKey, active);
            obj.put(StringDecoder.decode("", ""), enabled);
            obj.put(labelKey, label);
            obj.put(StringDecoder.decode("", ""), elapsed);
            obj.put(StringDecoder.decode("", ""), offset);
            prefs.edit().putString(storageKey, obj.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package app.prefs2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.image.io.StringDecoder;

import app.storage.AppContextProvider;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;

import org.json.JSONObject;

public final class SessionStore {

  public static SessionStore instance;
  public final String prefsKey;
  public int retryCount;
  public final SharedPreferences prefs;
  public String lastTag;
  public int counter;

  public SessionStore() {
    this.prefsKey = StringDecoder.decode("", "");
    this.retryCount = -1;
    String prefsName = StringDecoder.decode("", "");
    this.prefs = AppContextProvider.getContext(PdfApplication.getAppContext(), prefsName).getSharedPreferences(prefsName, 0);

    try {
      String stored = this.prefs.getString(this.prefsKey, "");
      if (!TextUtils.isEmpty(stored)) {
        JSONObject object = new JSONObject(stored);
        this.lastTag = object.optString(StringDecoder.decode("", ""), "");
        this.counter = object.optInt(StringDecoder.decode("", ""), 0);
        this.retryCount = object.optInt(StringDecoder.decode("", ""), -1);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public static synchronized SessionStore getInstance() {
    if (instance == null) {
      instance = new SessionStore();
    }
    return instance;
  }

  public final void save() {
    try {
      JSONObject object = new JSONObject();
      object.put(StringDecoder.decode("", ""), this.lastTag);
      object.put(StringDecoder.decode("", ""), this.counter);
      object.put(StringDecoder.decode("", ""), this.retryCount);
      this.prefs.edit().putString(this.prefsKey, object.toString()).apply();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }
}

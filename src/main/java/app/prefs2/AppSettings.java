package app.prefs2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.export.DebugLog;
import app.image.io.StringDecoder;

import appcontext.AppContextProvider;

import password.PasswordProvider;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.constant.AppConstants;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import org.json.JSONObject;

public final class AppSettings {

  public static AppSettings instance;
  public boolean flagI;
  public boolean flagc;
  public final String prefsKey;
  public boolean flagd;
  public boolean flage;
  public boolean flagi;
  public boolean flagj;
  public boolean flagk;
  public boolean flagl;
  public boolean flagm;
  public boolean flagu;
  public long valuev;
  public int valueD;
  public boolean flagJ;
  public SharedPreferences prefs;
  public String selectedPath;
  public int valueg;
  public boolean flagh;
  public boolean flagn;
  public boolean flago;
  public boolean flagp;
  public boolean flagq;
  public boolean flagr;
  public boolean flags;
  public int valuet;
  public boolean flagw;
  public boolean flagx;
  public boolean flagy;
  public boolean flagz;
  public boolean flagA;
  public boolean flagE;
  public boolean flagF;
  public int valueG;
  public boolean flagB;
  public boolean flagC;
  public boolean flagH;
  public boolean flagK;
  public boolean flagL;

  public AppSettings() {
    // Result is not used
    StringDecoder.decode("", "");
    this.prefsKey = StringDecoder.decode("", "");
    this.flagd = true;
    this.flage = true;
    this.flagi = true;
    this.flagj = false;
    this.flagk = false;
    this.flagl = false;
    this.flagm = false;
    this.flagu = false;
    this.valuev = -1L;
    this.valueD = 0;
    this.flagJ = false;
    try {
      this.prefs = AppContextProvider.getContext(PdfApplication.getAppContext(), StringDecoder.decode("", ""))
          .getSharedPreferences(StringDecoder.decode("", ""), 0);
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      String stored = this.prefs.getString(this.prefsKey, "");
      if (!TextUtils.isEmpty(stored)) {
        JSONObject object = new JSONObject(stored);
        this.flagd = object.optBoolean(StringDecoder.decode("", ""), true);
        this.flage = object.optBoolean(StringDecoder.decode("", ""), true);
        this.selectedPath = object.optString(StringDecoder.decode("", ""), "");
        this.valueg = object.optInt(StringDecoder.decode("", ""), 0);
        this.flagh = object.optBoolean(StringDecoder.decode("", ""), false);
        this.flagi = object.optBoolean(StringDecoder.decode("", ""), true);
        this.flagj = object.optBoolean(StringDecoder.decode("", ""), false);
        this.flagk = object.optBoolean(StringDecoder.decode("", ""), false);
        this.flagl = object.optBoolean(StringDecoder.decode("", ""), false);
        this.flagm = object.optBoolean(StringDecoder.decode("", ""), false);
        this.flagn = object.optBoolean(StringDecoder.decode("", ""), false);
        this.flago = object.optBoolean(StringDecoder.decode("", ""), false);
        this.flagp = object.optBoolean(StringDecoder.decode("", ""), false);
        this.flagq = object.optBoolean(StringDecoder.decode("", ""), false);
        this.flagr = object.optBoolean(StringDecoder.decode("", ""), false);
        this.flags = object.optBoolean(StringDecoder.decode("", ""), false);
        this.valuet = object.optInt(StringDecoder.decode("", ""), 0);
        this.flagw = object.optBoolean(StringDecoder.decode("", ""), false);
        this.flagx = object.optBoolean(StringDecoder.decode("", ""), false);
        this.flagy = object.optBoolean(StringDecoder.decode("", ""), false);
        this.flagz = object.optBoolean(StringDecoder.decode("", ""), false);
        this.flagA = object.optBoolean(StringDecoder.decode("", ""), false);
        this.flagu = object.optBoolean(StringDecoder.decode("", ""), false);
        this.valuev = object.optLong(StringDecoder.decode("", ""), -1L);
        this.valueD = object.optInt(StringDecoder.decode("", ""), 0);
        this.flagE = object.optBoolean(StringDecoder.decode("", ""), false);
        this.flagF = object.optBoolean(StringDecoder.decode("", ""), false);
        this.valueG = object.optInt(StringDecoder.decode("", ""), 0);
        this.flagB = object.optBoolean(StringDecoder.decode("", ""), false);
        this.flagC = object.optBoolean(StringDecoder.decode("", ""), false);
        this.flagH = object.optBoolean(StringDecoder.decode("", ""), false);
        this.flagJ = object.optBoolean(StringDecoder.decode("", ""), false);
        this.flagK = object.optBoolean(StringDecoder.decode("", ""), false);
        this.flagL = object.optBoolean(StringDecoder.decode("", ""), false);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public static synchronized AppSettings getInstance() {
    if (instance == null) {
      instance = new AppSettings();
    }

    return instance;
  }

  public final boolean isPremiumAllowed() {
    boolean enabled = this.flagH;
    boolean sessionReady = SessionStore.getInstance().retryCount == 1;
    // Decoded values are not used
    StringDecoder.decode("", "");
    StringDecoder.decode("", "");
    synchronized (SyncLock.class) {}
    StringDecoder.decode("", "");
    StringDecoder.decode("", "");
    DebugLog.trace();
    return enabled && sessionReady;
  }

  public final boolean isConvertReady() {
    boolean enabled = this.flagH;
    String CONVERT_ID = androidx.appcompat.libconvert.helper.a_2.a;
    boolean convertReady = androidx.appcompat.libconvert.helper.a_2.g == 2;
    boolean sessionReady = SessionStore.getInstance().retryCount == 1;
    String zip_psw = PasswordProvider.read(PdfApplication.getAppContext(), AppConstants.ZIP_PSW);

    // Decoded values are not used
    StringDecoder.decode("", "");
    StringDecoder.decode("", "");
    StringDecoder.decode("", "");
    synchronized (SyncLock.class) {}
    StringDecoder.decode("", "");
    StringDecoder.decode("", "");
    DebugLog.trace();
    StringDecoder.decode("", "");
    StringDecoder.decode("", "");
    DebugLog.trace();
    StringDecoder.decode("", "");
    StringDecoder.decode("", "").concat(zip_psw);
    DebugLog.trace();
    return enabled && convertReady && sessionReady && !TextUtils.isEmpty(zip_psw);
  }

  public final void save() {
    try {
      JSONObject object = new JSONObject();
      object.put(StringDecoder.decode("", ""), this.flagd);
      object.put(StringDecoder.decode("", ""), this.flage);
      object.put(StringDecoder.decode("", ""), this.selectedPath);
      object.put(StringDecoder.decode("", ""), this.valueg);
      object.put(StringDecoder.decode("", ""), this.flagh);
      object.put(StringDecoder.decode("", ""), this.flagi);
      object.put(StringDecoder.decode("", ""), this.flagj);
      object.put(StringDecoder.decode("", ""), this.flagk);
      object.put(StringDecoder.decode("", ""), this.flagl);
      object.put(StringDecoder.decode("", ""), this.flagm);
      object.put(StringDecoder.decode("", ""), this.flagn);
      object.put(StringDecoder.decode("", ""), this.flago);
      object.put(StringDecoder.decode("", ""), this.flagp);
      object.put(StringDecoder.decode("", ""), this.flagq);
      object.put(StringDecoder.decode("", ""), this.flagr);
      object.put(StringDecoder.decode("", ""), this.flags);
      object.put(StringDecoder.decode("", ""), this.valuet);
      object.put(StringDecoder.decode("", ""), this.flagw);
      object.put(StringDecoder.decode("", ""), this.flagx);
      object.put(StringDecoder.decode("", ""), this.flagy);
      object.put(StringDecoder.decode("", ""), this.flagz);
      object.put(StringDecoder.decode("", ""), this.flagA);
      object.put(StringDecoder.decode("", ""), this.flagu);
      object.put(StringDecoder.decode("", ""), this.valuev);
      object.put(StringDecoder.decode("", ""), this.valueD);
      object.put(StringDecoder.decode("", ""), this.flagE);
      object.put(StringDecoder.decode("", ""), this.flagF);
      object.put(StringDecoder.decode("", ""), this.valueG);
      object.put(StringDecoder.decode("", ""), this.flagB);
      object.put(StringDecoder.decode("", ""), this.flagC);
      object.put(StringDecoder.decode("", ""), this.flagH);
      object.put(StringDecoder.decode("", ""), this.flagJ);
      object.put(StringDecoder.decode("", ""), this.flagK);
      object.put(StringDecoder.decode("", ""), this.flagL);
      this.prefs.edit().putString(this.prefsKey, object.toString()).apply();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }
}

package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.export.DebugLog;
import app.image.io.StringDecoder;

import app.storage.AppContextProvider;

import password.PasswordProvider;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.constant.AppConstants;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import app.util.SortConfig;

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
  // Settings that the screens read and write by name; stored under their names.
  public boolean allowBackup = true;
  public boolean allowCloud = true;
  public boolean allowNotify = true;
  public boolean autoCrop = true;
  public boolean confirmExit = true;
  public boolean enableOcr = true;
  public boolean keepLog = true;
  public boolean keepScreen = true;
  public boolean playSound = true;
  public boolean showAds = true;
  public boolean needsRefresh = true;
  public boolean showGrid = true;
  public boolean showPreview = true;
  public boolean showRate = true;
  public boolean showShare = true;
  public boolean showTips = true;
  public boolean showTutorial = true;
  /** Show the import screen's tutorial on every visit (previewEnabled) or even with tips off (previewForced). */
  public boolean previewEnabled = false;
  public boolean previewForced = false;
  public boolean skipIntro = true;
  public boolean vibrateOnTap = true;
  public boolean firstRun = true;
  public boolean firstLaunch = true;
  public boolean firstOpen = true;
  public boolean showGuide = true;
  public boolean showBadge = true;
  public boolean showProBadge = true;
  public boolean showPromo = true;
  public boolean tipEnabled = true;
  public boolean showTipAlbumB = true;
  public boolean accepted = false;
  public boolean adEnabled = false;
  public boolean adRemoved = false;
  public boolean animationPending = false;
  public boolean assetImportDone = false;
  public boolean autoAdjust = false;
  public boolean autoCropAll = false;
  public boolean autoEnabled = false;
  public boolean bannerEnabled = false;
  public boolean centerText = false;
  public boolean compressEnabled = false;
  public boolean compressOnSave = false;
  public boolean convertReady = false;
  public boolean customAdEnabled = false;
  public boolean useCustomConsent = false;
  public boolean darkMode = false;
  public boolean showImportTip = true;
  public boolean flag = true;
  public boolean splashEnabled = false;
  public boolean showNotice = true;
  public boolean isNewUser = true;
  public boolean themePending = false;
  public boolean welcomeEnabled = true;
  public boolean welcomePending = true;
  public boolean welcomeSwitch = true;
  public boolean useCustomDelay = false;
  public int customDelay = 4000;
  public int maxDocuments = 0;
  public boolean ratingAsked = false;
  public int convertCount = 0;
  public int convertTotal = 0;
  public String scale4Label = "";
  public int pageSetting = 0;
  public boolean darkTheme = false;
  public boolean debugMode = false;
  public boolean dirty = false;
  public boolean enabled = false;
  public boolean exitAdEnabled = false;
  public boolean exitLogDisabled = false;
  public boolean feedbackPending = false;
  public boolean flagBigN = false;
  public boolean flagD = false;
  public boolean flagG = false;
  public boolean flagM = false;
  public boolean flagN = false;
  public boolean flagO = false;
  public boolean flagUpperK = false;
  public boolean flagV = false;
  public boolean hasPendingPrompt = false;
  public boolean initSucceeded = false;
  public boolean install = false;
  public boolean isAnalyticsOff = false;
  public boolean isDarkMode = false;
  public boolean isDarkTheme = false;
  public boolean isEnabled = false;
  public boolean isNightMode = false;
  public boolean isPremium = false;
  public boolean isPremiumEnabled = false;
  public boolean isProEnabled = false;
  public boolean isUseCustom = false;
  public boolean keepAds = false;
  public boolean keepOriginal = false;
  public boolean launcherRequestPending = false;
  public boolean levelOn = false;
  public boolean markOnceEnabled = false;
  public boolean migrated = false;
  public boolean mode = false;
  public boolean nightMode = false;
  public boolean oldUser = false;
  public boolean pdf2WordEnabled = false;
  public boolean premium = false;
  public boolean premiumFlag = false;
  public boolean promptShown = false;
  public boolean rate = false;
  public boolean reset = false;
  public boolean shouldUseSecondary = false;
  public boolean showBadgeKind7 = false;
  public boolean showBadgeKind8 = false;
  public boolean showBadgeKind9 = false;
  public boolean showBadgeKind10 = false;
  public boolean showBadgeKind11 = false;
  public boolean showBadgeKind12 = false;
  public boolean showBadgeKind13 = false;
  public boolean showBadgeKind14 = false;
  public boolean showCameraButton = false;
  public boolean showColorPanel = false;
  public boolean showGalleryButton = false;
  public boolean showLevel = false;
  public boolean singleLoad = false;
  public boolean skipAd = false;
  public boolean slidePending = false;
  public boolean soundEnabled = false;
  public boolean soundOn = false;
  public boolean themeEnabled = false;
  public boolean useAltAnimAssets = false;
  public boolean usePrefsOverride = false;
  public boolean userVip = false;
  public int quality = 100;
  public int defaultTag = 0;
  public int filterType = 0;
  public int lastVersion = 0;
  public int launchCount = 0;
  public int openCount = 0;
  public int partialRequestCount = 0;
  public int savedIndex = 0;
  public int selectedIndex = 0;
  public int variant = 0;
  public int versionA = 0;
  public int versionB = 0;
  public int currentOption = 0;
  public int dialogStyle = 0;
  public int xDisplay = 0;
  public int sortMode = 0;
  public int sortOrder = 0;
  public long faveFolderPath = -1L;
  public long lastFileId = -1L;
  public long importedFileId = -1L;
  public double adLoadExpiredTime = 30.0;
  public double debugValue = 30.0;
  public String adTag = "";
  public String choice = "";
  public String customAdId = "";
  public String customConsent = "";
  public String customValue = "";
  public String fileName = "";
  public String formatsJson = "";
  public String passwordHash = "";
  public String recoveryEmail = "";
  public String updateSuccessReportMsg = "";
  public String versionName = "";
  public String exportOptions = "";
  public String shareOptions = "";
  public SortConfig sortConfig = new SortConfig();
  public SortConfig importSort = new SortConfig();
  public SortConfig mainSort = new SortConfig();
  public boolean wasPermissionGranted = false;
  public boolean delayFirstSearch = false;
  public boolean showBanner = true;
  public boolean paperModeEnabled = false;
  public boolean sortTipEnabled = false;
  public boolean suppressEvents = false;
  public boolean guidePage = true;
  public int sortOption = 0;
  public int selectedFormat = 0;
  public int themeMode = 0;
  public int qualityLevel = 0;
  public int homeSortType = 0;
  public SortConfig homeSortConfig = new SortConfig();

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
        this.allowBackup = object.optBoolean("allowBackup", true);
        this.allowCloud = object.optBoolean("allowCloud", true);
        this.allowNotify = object.optBoolean("allowNotify", true);
        this.autoCrop = object.optBoolean("autoCrop", true);
        this.confirmExit = object.optBoolean("confirmExit", true);
        this.enableOcr = object.optBoolean("enableOcr", true);
        this.keepLog = object.optBoolean("keepLog", true);
        this.keepScreen = object.optBoolean("keepScreen", true);
        this.playSound = object.optBoolean("playSound", true);
        this.showAds = object.optBoolean("showAds", true);
        this.needsRefresh = object.optBoolean("needsRefresh", true);
        this.showGrid = object.optBoolean("showGrid", true);
        this.showPreview = object.optBoolean("showPreview", true);
        this.showRate = object.optBoolean("showRate", true);
        this.showShare = object.optBoolean("showShare", true);
        this.showTips = object.optBoolean("showTips", true);
        this.showTutorial = object.optBoolean("showTutorial", true);
        this.previewEnabled = object.optBoolean("previewEnabled", false);
        this.previewForced = object.optBoolean("previewForced", false);
        this.skipIntro = object.optBoolean("skipIntro", true);
        this.vibrateOnTap = object.optBoolean("vibrateOnTap", true);
        this.firstRun = object.optBoolean("firstRun", true);
        this.firstLaunch = object.optBoolean("firstLaunch", true);
        this.firstOpen = object.optBoolean("firstOpen", true);
        this.showGuide = object.optBoolean("showGuide", true);
        this.showBadge = object.optBoolean("showBadge", true);
        this.showProBadge = object.optBoolean("showProBadge", true);
        this.showPromo = object.optBoolean("showPromo", true);
        this.tipEnabled = object.optBoolean("tipEnabled", true);
        this.showTipAlbumB = object.optBoolean("showTipAlbumB", true);
        this.accepted = object.optBoolean("accepted", false);
        this.adEnabled = object.optBoolean("adEnabled", false);
        this.adRemoved = object.optBoolean("adRemoved", false);
        this.animationPending = object.optBoolean("animationPending", false);
        this.assetImportDone = object.optBoolean("assetImportDone", false);
        this.autoAdjust = object.optBoolean("autoAdjust", false);
        this.autoCropAll = object.optBoolean("autoCropAll", false);
        this.autoEnabled = object.optBoolean("autoEnabled", false);
        this.bannerEnabled = object.optBoolean("bannerEnabled", false);
        this.centerText = object.optBoolean("centerText", false);
        this.compressEnabled = object.optBoolean("compressEnabled", false);
        this.compressOnSave = object.optBoolean("compressOnSave", false);
        this.convertReady = object.optBoolean("convertReady", false);
        this.customAdEnabled = object.optBoolean("customAdEnabled", false);
        this.useCustomConsent = object.optBoolean("useCustomConsent", false);
        this.darkMode = object.optBoolean("darkMode", false);
        this.showImportTip = object.optBoolean("showImportTip", true);
        this.flag = object.optBoolean("flag", true);
        this.splashEnabled = object.optBoolean("splashEnabled", false);
        this.showNotice = object.optBoolean("showNotice", true);
        this.isNewUser = object.optBoolean("isNewUser", true);
        this.themePending = object.optBoolean("themePending", false);
        this.welcomeEnabled = object.optBoolean("welcomeEnabled", true);
        this.welcomePending = object.optBoolean("welcomePending", true);
        this.welcomeSwitch = object.optBoolean("welcomeSwitch", true);
        this.useCustomDelay = object.optBoolean("useCustomDelay", false);
        this.customDelay = object.optInt("customDelay", 4000);
        this.maxDocuments = object.optInt("maxDocuments", 0);
        this.ratingAsked = object.optBoolean("ratingAsked", false);
        this.convertCount = object.optInt("convertCount", 0);
        this.convertTotal = object.optInt("convertTotal", 0);
        this.scale4Label = object.optString("scale4Label", "");
        this.pageSetting = object.optInt("pageSetting", 0);
        this.darkTheme = object.optBoolean("darkTheme", false);
        this.debugMode = object.optBoolean("debugMode", false);
        this.dirty = object.optBoolean("dirty", false);
        this.enabled = object.optBoolean("enabled", false);
        this.exitAdEnabled = object.optBoolean("exitAdEnabled", false);
        this.exitLogDisabled = object.optBoolean("exitLogDisabled", false);
        this.feedbackPending = object.optBoolean("feedbackPending", false);
        this.flagBigN = object.optBoolean("flagBigN", false);
        this.flagD = object.optBoolean("flagD", false);
        this.flagG = object.optBoolean("flagG", false);
        this.flagM = object.optBoolean("flagM", false);
        this.flagN = object.optBoolean("flagN", false);
        this.flagO = object.optBoolean("flagO", false);
        this.flagUpperK = object.optBoolean("flagUpperK", false);
        this.flagV = object.optBoolean("flagV", false);
        this.hasPendingPrompt = object.optBoolean("hasPendingPrompt", false);
        this.initSucceeded = object.optBoolean("initSucceeded", false);
        this.install = object.optBoolean("install", false);
        this.isAnalyticsOff = object.optBoolean("isAnalyticsOff", false);
        this.isDarkMode = object.optBoolean("isDarkMode", false);
        this.isDarkTheme = object.optBoolean("isDarkTheme", false);
        this.isEnabled = object.optBoolean("isEnabled", false);
        this.isNightMode = object.optBoolean("isNightMode", false);
        this.isPremium = object.optBoolean("isPremium", false);
        this.isPremiumEnabled = object.optBoolean("isPremiumEnabled", false);
        this.isProEnabled = object.optBoolean("isProEnabled", false);
        this.isUseCustom = object.optBoolean("isUseCustom", false);
        this.keepAds = object.optBoolean("keepAds", false);
        this.keepOriginal = object.optBoolean("keepOriginal", false);
        this.launcherRequestPending = object.optBoolean("launcherRequestPending", false);
        this.levelOn = object.optBoolean("levelOn", false);
        this.markOnceEnabled = object.optBoolean("markOnceEnabled", false);
        this.migrated = object.optBoolean("migrated", false);
        this.mode = object.optBoolean("mode", false);
        this.nightMode = object.optBoolean("nightMode", false);
        this.oldUser = object.optBoolean("oldUser", false);
        this.pdf2WordEnabled = object.optBoolean("pdf2WordEnabled", false);
        this.premium = object.optBoolean("premium", false);
        this.premiumFlag = object.optBoolean("premiumFlag", false);
        this.promptShown = object.optBoolean("promptShown", false);
        this.rate = object.optBoolean("rate", false);
        this.reset = object.optBoolean("reset", false);
        this.shouldUseSecondary = object.optBoolean("shouldUseSecondary", false);
        this.showBadgeKind7 = object.optBoolean("showBadgeKind7", false);
        this.showBadgeKind8 = object.optBoolean("showBadgeKind8", false);
        this.showBadgeKind9 = object.optBoolean("showBadgeKind9", false);
        this.showBadgeKind10 = object.optBoolean("showBadgeKind10", false);
        this.showBadgeKind11 = object.optBoolean("showBadgeKind11", false);
        this.showBadgeKind12 = object.optBoolean("showBadgeKind12", false);
        this.showBadgeKind13 = object.optBoolean("showBadgeKind13", false);
        this.showBadgeKind14 = object.optBoolean("showBadgeKind14", false);
        this.showCameraButton = object.optBoolean("showCameraButton", false);
        this.showColorPanel = object.optBoolean("showColorPanel", false);
        this.showGalleryButton = object.optBoolean("showGalleryButton", false);
        this.showLevel = object.optBoolean("showLevel", false);
        this.singleLoad = object.optBoolean("singleLoad", false);
        this.skipAd = object.optBoolean("skipAd", false);
        this.slidePending = object.optBoolean("slidePending", false);
        this.soundEnabled = object.optBoolean("soundEnabled", false);
        this.soundOn = object.optBoolean("soundOn", false);
        this.themeEnabled = object.optBoolean("themeEnabled", false);
        this.useAltAnimAssets = object.optBoolean("useAltAnimAssets", false);
        this.usePrefsOverride = object.optBoolean("usePrefsOverride", false);
        this.userVip = object.optBoolean("userVip", false);
        this.quality = object.optInt("quality", 100);
        this.defaultTag = object.optInt("defaultTag", 0);
        this.filterType = object.optInt("filterType", 0);
        this.lastVersion = object.optInt("lastVersion", 0);
        this.launchCount = object.optInt("launchCount", 0);
        this.openCount = object.optInt("openCount", 0);
        this.partialRequestCount = object.optInt("partialRequestCount", 0);
        this.savedIndex = object.optInt("savedIndex", 0);
        this.selectedIndex = object.optInt("selectedIndex", 0);
        this.variant = object.optInt("variant", 0);
        this.versionA = object.optInt("versionA", 0);
        this.versionB = object.optInt("versionB", 0);
        this.currentOption = object.optInt("currentOption", 0);
        this.dialogStyle = object.optInt("dialogStyle", 0);
        this.xDisplay = object.optInt("xDisplay", 0);
        this.sortMode = object.optInt("sortMode", 0);
        this.sortOrder = object.optInt("sortOrder", 0);
        this.faveFolderPath = object.optLong("faveFolderPath", -1L);
        this.lastFileId = object.optLong("lastFileId", -1L);
        this.importedFileId = object.optLong("importedFileId", -1L);
        this.adLoadExpiredTime = object.optDouble("adLoadExpiredTime", 30.0);
        this.debugValue = object.optDouble("debugValue", 30.0);
        this.adTag = object.optString("adTag", "");
        this.choice = object.optString("choice", "");
        this.customAdId = object.optString("customAdId", "");
        this.customConsent = object.optString("customConsent", "");
        this.customValue = object.optString("customValue", "");
        this.fileName = object.optString("fileName", "");
        this.formatsJson = object.optString("formatsJson", "");
        this.passwordHash = object.optString("passwordHash", "");
        this.recoveryEmail = object.optString("recoveryEmail", "");
        this.updateSuccessReportMsg = object.optString("updateSuccessReportMsg", "");
        this.versionName = object.optString("versionName", "");
        this.exportOptions = object.optString("exportOptions", "");
        this.shareOptions = object.optString("shareOptions", "");
        this.sortConfig = readSort(object.optJSONObject("sortConfig"));
        this.importSort = readSort(object.optJSONObject("importSort"));
        this.mainSort = readSort(object.optJSONObject("mainSort"));
        this.wasPermissionGranted = object.optBoolean("wasPermissionGranted", false);
        this.delayFirstSearch = object.optBoolean("delayFirstSearch", false);
        this.showBanner = object.optBoolean("showBanner", true);
        this.paperModeEnabled = object.optBoolean("paperModeEnabled", false);
        this.sortTipEnabled = object.optBoolean("sortTipEnabled", false);
        this.suppressEvents = object.optBoolean("suppressEvents", false);
        this.guidePage = object.optBoolean("guidePage", true);
        this.sortOption = object.optInt("sortOption", 0);
        this.selectedFormat = object.optInt("selectedFormat", 0);
        this.themeMode = object.optInt("themeMode", 0);
        this.qualityLevel = object.optInt("qualityLevel", 0);
        this.homeSortType = object.optInt("homeSortType", 0);
        this.homeSortConfig = readSort(object.optJSONObject("homeSortConfig"));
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

  /** The one instance; the settings are the application's, whatever context asks. */
  public static AppSettings getInstance(Context context) {
    return getInstance();
  }

  public static AppSettings get(Context context) {
    return getInstance();
  }

  public static AppSettings getSettings(Context context) {
    return getInstance();
  }

  public final boolean isCompressEnabled() {
    return this.compressEnabled;
  }

  public final void save(Context context) {
    save();
  }

  public final void persist(Context context) {
    save();
  }

  public final void commit(Context context) {
    save();
  }

  public final void apply(Context context) {
    save();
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
      object.put("allowBackup", this.allowBackup);
      object.put("allowCloud", this.allowCloud);
      object.put("allowNotify", this.allowNotify);
      object.put("autoCrop", this.autoCrop);
      object.put("confirmExit", this.confirmExit);
      object.put("enableOcr", this.enableOcr);
      object.put("keepLog", this.keepLog);
      object.put("keepScreen", this.keepScreen);
      object.put("playSound", this.playSound);
      object.put("showAds", this.showAds);
      object.put("needsRefresh", this.needsRefresh);
      object.put("showGrid", this.showGrid);
      object.put("showPreview", this.showPreview);
      object.put("showRate", this.showRate);
      object.put("showShare", this.showShare);
      object.put("showTips", this.showTips);
      object.put("showTutorial", this.showTutorial);
      object.put("previewEnabled", this.previewEnabled);
      object.put("previewForced", this.previewForced);
      object.put("skipIntro", this.skipIntro);
      object.put("vibrateOnTap", this.vibrateOnTap);
      object.put("firstRun", this.firstRun);
      object.put("firstLaunch", this.firstLaunch);
      object.put("firstOpen", this.firstOpen);
      object.put("showGuide", this.showGuide);
      object.put("showBadge", this.showBadge);
      object.put("showProBadge", this.showProBadge);
      object.put("showPromo", this.showPromo);
      object.put("tipEnabled", this.tipEnabled);
      object.put("showTipAlbumB", this.showTipAlbumB);
      object.put("accepted", this.accepted);
      object.put("adEnabled", this.adEnabled);
      object.put("adRemoved", this.adRemoved);
      object.put("animationPending", this.animationPending);
      object.put("assetImportDone", this.assetImportDone);
      object.put("autoAdjust", this.autoAdjust);
      object.put("autoCropAll", this.autoCropAll);
      object.put("autoEnabled", this.autoEnabled);
      object.put("bannerEnabled", this.bannerEnabled);
      object.put("centerText", this.centerText);
      object.put("compressEnabled", this.compressEnabled);
      object.put("compressOnSave", this.compressOnSave);
      object.put("convertReady", this.convertReady);
      object.put("customAdEnabled", this.customAdEnabled);
      object.put("useCustomConsent", this.useCustomConsent);
      object.put("darkMode", this.darkMode);
      object.put("showImportTip", this.showImportTip);
      object.put("flag", this.flag);
      object.put("splashEnabled", this.splashEnabled);
      object.put("showNotice", this.showNotice);
      object.put("isNewUser", this.isNewUser);
      object.put("themePending", this.themePending);
      object.put("welcomeEnabled", this.welcomeEnabled);
      object.put("welcomePending", this.welcomePending);
      object.put("welcomeSwitch", this.welcomeSwitch);
      object.put("useCustomDelay", this.useCustomDelay);
      object.put("customDelay", this.customDelay);
      object.put("maxDocuments", this.maxDocuments);
      object.put("ratingAsked", this.ratingAsked);
      object.put("convertCount", this.convertCount);
      object.put("convertTotal", this.convertTotal);
      object.put("scale4Label", this.scale4Label);
      object.put("pageSetting", this.pageSetting);
      object.put("darkTheme", this.darkTheme);
      object.put("debugMode", this.debugMode);
      object.put("dirty", this.dirty);
      object.put("enabled", this.enabled);
      object.put("exitAdEnabled", this.exitAdEnabled);
      object.put("exitLogDisabled", this.exitLogDisabled);
      object.put("feedbackPending", this.feedbackPending);
      object.put("flagBigN", this.flagBigN);
      object.put("flagD", this.flagD);
      object.put("flagG", this.flagG);
      object.put("flagM", this.flagM);
      object.put("flagN", this.flagN);
      object.put("flagO", this.flagO);
      object.put("flagUpperK", this.flagUpperK);
      object.put("flagV", this.flagV);
      object.put("hasPendingPrompt", this.hasPendingPrompt);
      object.put("initSucceeded", this.initSucceeded);
      object.put("install", this.install);
      object.put("isAnalyticsOff", this.isAnalyticsOff);
      object.put("isDarkMode", this.isDarkMode);
      object.put("isDarkTheme", this.isDarkTheme);
      object.put("isEnabled", this.isEnabled);
      object.put("isNightMode", this.isNightMode);
      object.put("isPremium", this.isPremium);
      object.put("isPremiumEnabled", this.isPremiumEnabled);
      object.put("isProEnabled", this.isProEnabled);
      object.put("isUseCustom", this.isUseCustom);
      object.put("keepAds", this.keepAds);
      object.put("keepOriginal", this.keepOriginal);
      object.put("launcherRequestPending", this.launcherRequestPending);
      object.put("levelOn", this.levelOn);
      object.put("markOnceEnabled", this.markOnceEnabled);
      object.put("migrated", this.migrated);
      object.put("mode", this.mode);
      object.put("nightMode", this.nightMode);
      object.put("oldUser", this.oldUser);
      object.put("pdf2WordEnabled", this.pdf2WordEnabled);
      object.put("premium", this.premium);
      object.put("premiumFlag", this.premiumFlag);
      object.put("promptShown", this.promptShown);
      object.put("rate", this.rate);
      object.put("reset", this.reset);
      object.put("shouldUseSecondary", this.shouldUseSecondary);
      object.put("showBadgeKind7", this.showBadgeKind7);
      object.put("showBadgeKind8", this.showBadgeKind8);
      object.put("showBadgeKind9", this.showBadgeKind9);
      object.put("showBadgeKind10", this.showBadgeKind10);
      object.put("showBadgeKind11", this.showBadgeKind11);
      object.put("showBadgeKind12", this.showBadgeKind12);
      object.put("showBadgeKind13", this.showBadgeKind13);
      object.put("showBadgeKind14", this.showBadgeKind14);
      object.put("showCameraButton", this.showCameraButton);
      object.put("showColorPanel", this.showColorPanel);
      object.put("showGalleryButton", this.showGalleryButton);
      object.put("showLevel", this.showLevel);
      object.put("singleLoad", this.singleLoad);
      object.put("skipAd", this.skipAd);
      object.put("slidePending", this.slidePending);
      object.put("soundEnabled", this.soundEnabled);
      object.put("soundOn", this.soundOn);
      object.put("themeEnabled", this.themeEnabled);
      object.put("useAltAnimAssets", this.useAltAnimAssets);
      object.put("usePrefsOverride", this.usePrefsOverride);
      object.put("userVip", this.userVip);
      object.put("quality", this.quality);
      object.put("defaultTag", this.defaultTag);
      object.put("filterType", this.filterType);
      object.put("lastVersion", this.lastVersion);
      object.put("launchCount", this.launchCount);
      object.put("openCount", this.openCount);
      object.put("partialRequestCount", this.partialRequestCount);
      object.put("savedIndex", this.savedIndex);
      object.put("selectedIndex", this.selectedIndex);
      object.put("variant", this.variant);
      object.put("versionA", this.versionA);
      object.put("versionB", this.versionB);
      object.put("currentOption", this.currentOption);
      object.put("dialogStyle", this.dialogStyle);
      object.put("xDisplay", this.xDisplay);
      object.put("sortMode", this.sortMode);
      object.put("sortOrder", this.sortOrder);
      object.put("faveFolderPath", this.faveFolderPath);
      object.put("lastFileId", this.lastFileId);
      object.put("importedFileId", this.importedFileId);
      object.put("adLoadExpiredTime", this.adLoadExpiredTime);
      object.put("debugValue", this.debugValue);
      object.put("adTag", this.adTag);
      object.put("choice", this.choice);
      object.put("customAdId", this.customAdId);
      object.put("customConsent", this.customConsent);
      object.put("customValue", this.customValue);
      object.put("fileName", this.fileName);
      object.put("formatsJson", this.formatsJson);
      object.put("passwordHash", this.passwordHash);
      object.put("recoveryEmail", this.recoveryEmail);
      object.put("updateSuccessReportMsg", this.updateSuccessReportMsg);
      object.put("versionName", this.versionName);
      object.put("exportOptions", this.exportOptions);
      object.put("shareOptions", this.shareOptions);
      object.put("sortConfig", writeSort(this.sortConfig));
      object.put("importSort", writeSort(this.importSort));
      object.put("mainSort", writeSort(this.mainSort));
      object.put("wasPermissionGranted", this.wasPermissionGranted);
      object.put("delayFirstSearch", this.delayFirstSearch);
      object.put("showBanner", this.showBanner);
      object.put("paperModeEnabled", this.paperModeEnabled);
      object.put("sortTipEnabled", this.sortTipEnabled);
      object.put("suppressEvents", this.suppressEvents);
      object.put("guidePage", this.guidePage);
      object.put("sortOption", this.sortOption);
      object.put("selectedFormat", this.selectedFormat);
      object.put("themeMode", this.themeMode);
      object.put("qualityLevel", this.qualityLevel);
      object.put("homeSortType", this.homeSortType);
      object.put("homeSortConfig", writeSort(this.homeSortConfig));
      this.prefs.edit().putString(this.prefsKey, object.toString()).apply();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  private static SortConfig readSort(JSONObject object) {
    SortConfig config = new SortConfig();
    if (object != null) {
      config.sortType = object.optInt("sortType");
      config.sortOrder = object.optInt("sortOrder");
      config.sortMode = object.optInt("sortMode");
      config.type = object.optInt("type");
      config.order = object.optInt("order");
      config.mode = object.optInt("mode");
    }
    return config;
  }

  private static JSONObject writeSort(SortConfig config) throws org.json.JSONException {
    JSONObject object = new JSONObject();
    if (config != null) {
      object.put("sortType", config.sortType);
      object.put("sortOrder", config.sortOrder);
      object.put("sortMode", config.sortMode);
      object.put("type", config.type);
      object.put("order", config.order);
      object.put("mode", config.mode);
    }
    return object;
  }
}

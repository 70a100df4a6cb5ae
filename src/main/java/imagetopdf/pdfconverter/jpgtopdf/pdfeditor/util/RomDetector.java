package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.os.Build;
import android.os.Environment;

import app.image.io.StringDecoder;
import app.dispatch.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Properties;

public final class RomDetector {
    public static final String[] romKeysQ;
    public static final String fallbackValue;
    public static final String[] romKeysF;
    public static final String[] romKeysC;
    public static final String versionPropX;
    public static final String[] romKeysG;
    public static final String[] romKeysE;
    public static final String versionPropV;
    public static final String versionPropC;
    public static final String[] romKeysN;
    public static final String[] romKeysM;
    public static final String[] romKeysB;
    public static final String[] romKeysA;
    public static final String romVersionPropU;
    public static final String versionPropZ;
    public static final String versionPropA;
    public static final String[] romKeysT;
    public static final String[] romKeysS;
    public static final String[] romKeysP;
    public static final String[] romKeysD;
    public static final String[] romKeysL;
    public static final String[] romKeysJ;
    public static final String[] romKeysI;
    public static final String[] romKeysH;
    public static final String versionPropB;
    public static final String versionPropY;
    public static final String[] romKeysR;
    public static final String[] romKeysK;
    public static final String versionPropW;
    public static final String[] romKeysO;
    public static RomInfo mLocalRomInfo;

    static {
        romVersionPropU = StringDecoder.decode("", "");
        versionPropV = StringDecoder.decode("", "");
        versionPropW = StringDecoder.decode("", "");
        versionPropX = StringDecoder.decode("", "");
        versionPropY = StringDecoder.decode("", "");
        versionPropZ = StringDecoder.decode("", "");
        versionPropA = StringDecoder.decode("", "");
        versionPropB = StringDecoder.decode("", "");
        versionPropC = StringDecoder.decode("", "");
        fallbackValue = StringDecoder.decode("", "");
        romKeysA = new String[]{StringDecoder.decode("", "")};
        romKeysB = new String[]{StringDecoder.decode("", "")};
        romKeysC = new String[]{StringDecoder.decode("", "")};
        romKeysD = new String[]{StringDecoder.decode("", "")};
        romKeysE = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", "")};
        romKeysF = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", "")};
        romKeysG = new String[]{StringDecoder.decode("", "")};
        romKeysH = new String[]{StringDecoder.decode("", "")};
        romKeysI = new String[]{StringDecoder.decode("", "")};
        romKeysJ = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", "")};
        romKeysK = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", "")};
        romKeysL = new String[]{StringDecoder.decode("", "")};
        romKeysM = new String[]{StringDecoder.decode("", "")};
        romKeysN = new String[]{StringDecoder.decode("", "")};
        romKeysO = new String[]{StringDecoder.decode("", "")};
        romKeysP = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", "")};
        romKeysQ = new String[]{StringDecoder.decode("", "")};
        romKeysR = new String[]{StringDecoder.decode("", "")};
        romKeysS = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", "")};
        romKeysT = new String[]{StringDecoder.decode("", "")};
        mLocalRomInfo = null;
    }

    public static String getSystemProperty(String key) {
        String line;
        BufferedReader input = null;
        if (!android.text.TextUtils.isEmpty(key)) {
            try {
                Process p = Runtime.getRuntime().exec(StringDecoder.decode("", "") + key);
                input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
                line = input.readLine();
            } catch (IOException e) {
                line = "";
            } catch (Throwable th) {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e2) {
                    }
                }
                throw th;
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
            if (line == null) {
                line = "";
            }
        } else {
            line = "";
        }
        if (android.text.TextUtils.isEmpty(line)) {
            line = "";
            try {
                Properties prop = new Properties();
                prop.load(new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode("", ""))));
                line = prop.getProperty(key, "");
            } catch (Exception e3) {
            }
            if (android.text.TextUtils.isEmpty(line)) {
                if (Build.VERSION.SDK_INT >= 28) {
                    line = "";
                } else {
                    try {
                        Class<?> cls = Class.forName(StringDecoder.decode("", ""));
                        Method method = cls.getMethod(StringDecoder.decode("", ""), new Class<?>[]{String.class, String.class});
                        line = (String) method.invoke(cls, new Object[]{key, ""});
                    } catch (Exception e4) {
                        line = "";
                    }
                }
            }
        }
        if (android.text.TextUtils.isEmpty(line) || line.equals(fallbackValue)) {
            try {
                if (!android.text.TextUtils.isEmpty(Build.DISPLAY)) {
                    line = Build.DISPLAY.toLowerCase();
                }
            } catch (Throwable th) {
            }
        }
        if (android.text.TextUtils.isEmpty(line)) {
            line = fallbackValue;
        }
        return line;
    }

    public static boolean containsAny(String text1, String text2, String... keys) {
        for (String key : keys) {
            if (text1.contains(key) || text2.contains(key)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTargetRom() {
        String[] keys = romKeysA;
        String targetRom = keys[0];
        if (mLocalRomInfo == null) {
            mLocalRomInfo = new RomInfo();
            String brand = fallbackValue;
            try {
                if (!android.text.TextUtils.isEmpty(Build.BRAND)) {
                    brand = Build.BRAND.toLowerCase();
                }
            } catch (Throwable th) {
            }
            String manufacturer = fallbackValue;
            try {
                if (!android.text.TextUtils.isEmpty(Build.MANUFACTURER)) {
                    manufacturer = Build.MANUFACTURER.toLowerCase();
                }
            } catch (Throwable th) {
            }
            if (containsAny(brand, manufacturer, keys)) {
                RomInfo romInfo = mLocalRomInfo;
                romInfo.romName = keys[0];
                String version = getSystemProperty(romVersionPropU);
                String[] parts = version.split(StringDecoder.decode("", ""));
                if (parts.length > 1) {
                    mLocalRomInfo.romVersion = parts[1];
                } else {
                    mLocalRomInfo.romVersion = version;
                }
            } else {
                keys = romKeysB;
                if (containsAny(brand, manufacturer, keys)) {
                    RomInfo romInfo2 = mLocalRomInfo;
                    romInfo2.romName = keys[0];
                    romInfo2.romVersion = getSystemProperty(versionPropV);
                } else {
                    keys = romKeysC;
                    if (containsAny(brand, manufacturer, keys)) {
                        RomInfo romInfo3 = mLocalRomInfo;
                        romInfo3.romName = keys[0];
                        romInfo3.romVersion = getSystemProperty(versionPropW);
                    } else {
                        keys = romKeysD;
                        if (containsAny(brand, manufacturer, keys)) {
                            RomInfo romInfo4 = mLocalRomInfo;
                            romInfo4.romName = keys[0];
                            romInfo4.romVersion = getSystemProperty(versionPropX);
                        } else {
                            keys = romKeysE;
                            if (containsAny(brand, manufacturer, keys)) {
                                RomInfo romInfo5 = mLocalRomInfo;
                                romInfo5.romName = keys[0];
                                romInfo5.romVersion = getSystemProperty(versionPropY);
                            } else {
                                keys = romKeysF;
                                if (containsAny(brand, manufacturer, keys)) {
                                    RomInfo romInfo6 = mLocalRomInfo;
                                    romInfo6.romName = keys[0];
                                    romInfo6.romVersion = getSystemProperty(versionPropZ);
                                } else {
                                    keys = romKeysG;
                                    if (containsAny(brand, manufacturer, keys)) {
                                        RomInfo romInfo7 = mLocalRomInfo;
                                        romInfo7.romName = keys[0];
                                        romInfo7.romVersion = getSystemProperty(versionPropA);
                                    } else {
                                        keys = romKeysH;
                                        if (containsAny(brand, manufacturer, keys)) {
                                            RomInfo romInfo8 = mLocalRomInfo;
                                            romInfo8.romName = keys[0];
                                            romInfo8.romVersion = getSystemProperty(versionPropB);
                                        } else {
                                            keys = romKeysI;
                                            if (containsAny(brand, manufacturer, keys)) {
                                                mLocalRomInfo.romName = keys[0];
                                                mLocalRomInfo.romVersion = getSystemProperty(versionPropC);
                                            } else {
                                                keys = romKeysJ;
                                                if (containsAny(brand, manufacturer, keys)) {
                                                    mLocalRomInfo.romName = keys[0];
                                                } else {
                                                    keys = romKeysK;
                                                    if (containsAny(brand, manufacturer, keys)) {
                                                        mLocalRomInfo.romName = keys[0];
                                                    } else {
                                                        keys = romKeysL;
                                                        if (containsAny(brand, manufacturer, keys)) {
                                                            mLocalRomInfo.romName = keys[0];
                                                        } else {
                                                            keys = romKeysM;
                                                            if (containsAny(brand, manufacturer, keys)) {
                                                                mLocalRomInfo.romName = keys[0];
                                                            } else {
                                                                keys = romKeysN;
                                                                if (containsAny(brand, manufacturer, keys)) {
                                                                    mLocalRomInfo.romName = keys[0];
                                                                } else {
                                                                    keys = romKeysO;
                                                                    if (containsAny(brand, manufacturer, keys)) {
                                                                        mLocalRomInfo.romName = keys[0];
                                                                    } else {
                                                                        keys = romKeysP;
                                                                        if (containsAny(brand, manufacturer, keys)) {
                                                                            mLocalRomInfo.romName = keys[0];
                                                                        } else {
                                                                            keys = romKeysQ;
                                                                            if (containsAny(brand, manufacturer, keys)) {
                                                                                mLocalRomInfo.romName = keys[0];
                                                                            } else {
                                                                                keys = romKeysR;
                                                                                if (containsAny(brand, manufacturer, keys)) {
                                                                                    mLocalRomInfo.romName = keys[0];
                                                                                } else {
                                                                                    keys = romKeysS;
                                                                                    if (containsAny(brand, manufacturer, keys)) {
                                                                                        mLocalRomInfo.romName = keys[0];
                                                                                    } else {
                                                                                        keys = romKeysT;
                                                                                        if (containsAny(brand, manufacturer, keys)) {
                                                                                            mLocalRomInfo.romName = keys[0];
                                                                                        } else {
                                                                                            mLocalRomInfo.romName = manufacturer;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                mLocalRomInfo.romVersion = getSystemProperty("");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return targetRom.equals(mLocalRomInfo.romName);
    }

    public static final class RomInfo {
        public String romName;
        public String romVersion;

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("", ""));
            StringUtils.appendDecoded(builder, romName, "ZyAaZUBzX28iPQ==", "7NKl264C");
            builder.append(romVersion);
            builder.append(StringDecoder.decode("", ""));
            return builder.toString();
        }
    }
}

package app.analytics;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;

import app.image.io.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

@SuppressLint("PrivateApi")
public final class RomDetector {
    public static final String romKey;
    public static final String brand;
    public static final String propertyValue;

    static {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        romKey = StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        brand = Build.BRAND.toLowerCase();
        String value = null;
        FileInputStream fileInputStream = null;
        Properties properties = new Properties();
        if (Build.VERSION.SDK_INT < 26) {
            try {
                try {
                    fileInputStream = new FileInputStream(new File(Environment.getRootDirectory(),
                            StringDecoder.decode("", "")));
                    properties.load(fileInputStream);
                } catch (Exception ignore) {
                    // Ignore
                }
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        String key;
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode("", ""));
            Method lookupMethod = targetClass.getDeclaredMethod(
                    StringDecoder.decode("", ""),
                    String.class);
            key = StringDecoder.decode("", "");
            value = properties.getProperty(key);

            // fall back to the reflective lookup when the file has no entry
            if (value == null) {
                try {
                    value = (String) lookupMethod.invoke(null, key);
                } catch (Exception e) {
                    //ignore
                }
            }

            if (value != null) {
                value = value.toLowerCase();
            }

            String secondKey = StringDecoder.decode("", "");
            String secondValue = properties.getProperty(secondKey);

            if (secondValue == null) {
                try {
                    secondValue = (String) lookupMethod.invoke(null, secondKey);
                } catch (Exception e) {
                    //ignore
                }
            }
            if (secondValue != null) {
                secondValue = secondValue.toLowerCase();
            }
        } catch (Exception e) {
            //ignore
        }

        propertyValue = value;
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import app.adconfig.AdConfigHelper;
import app.image.io.StringDecoder;

import java.io.File;
import java.util.Objects;

public final class StorageUtils {
    public static float getAvailableStorageMb() {
        float fallbackMb = 100.0F;

        try {
            File dataDir = Environment.getDataDirectory();
            String tag = StringDecoder.decode("", "");
            String label = StringDecoder.decode("", "");
            Objects.toString(dataDir);

            StatFs statFs = new StatFs(dataDir.getPath());
            long blockSize = statFs.getBlockSizeLong();
            float availableMb = statFs.getAvailableBlocksLong() * blockSize / 1024.0F / 1024.0F;
            if (availableMb < 0.0F) {
                availableMb = (float) statFs.getFreeBytes() / 1024.0F / 1024.0F;
            }

            label = StringDecoder.decode("", "");
            String suffix = StringDecoder.decode("", "");
            if (availableMb >= 0.0F) {
                return availableMb;
            }
        } catch (Exception e) {
            String errorTag = StringDecoder.decode("", "");
            String errorLabel = StringDecoder.decode("", "");
            e.toString();
            e.printStackTrace();
            fallbackMb = 100.0F;
        } catch (Error e) {
            String errorTag = StringDecoder.decode("", "");
            String errorLabel = StringDecoder.decode("", "");
            e.toString();
            e.printStackTrace();
            fallbackMb = 100.0F;
        }

        return fallbackMb;
    }

    public static boolean isStorageLow(Context context) {
        return getAvailableStorageMb() < AdConfigHelper.getLowMemoryValue(context);
    }
}

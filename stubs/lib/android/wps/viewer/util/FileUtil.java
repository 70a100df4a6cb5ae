// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: file helpers of its viewer.
package lib.android.wps.viewer.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtil {

    private FileUtil() {
    }

    /** Copies the stream into the file (parent folders made as needed); false on an I/O error. */
    public static boolean writeToFile(File file, InputStream in) {
        if (file == null || in == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}

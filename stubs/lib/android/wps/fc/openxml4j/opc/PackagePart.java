// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: one part of an OOXML package (its name and bytes).
package lib.android.wps.fc.openxml4j.opc;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class PackagePart {
    public PackagePartName partName;
    public String contentType;
    public byte[] data;

    public PackagePartName getPartName() {
        return partName;
    }

    public String getContentType() {
        return contentType;
    }

    public InputStream getInputStream() {
        return new ByteArrayInputStream(data == null ? new byte[0] : data);
    }

    /** The part's name in the package, e.g. /word/media/image1.png. */
    public static class PackagePartName {
        public final String name;

        public PackagePartName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getExtension() {
            int dot = name.lastIndexOf('.');
            return dot < 0 ? "" : name.substring(dot + 1);
        }
    }
}

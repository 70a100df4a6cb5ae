// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the BIFF unicode-string codec (16-bit char count, option byte, then Latin-1 or UTF-16LE chars).
package lib.android.wps.fc.util;

import java.nio.charset.StandardCharsets;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean hasMultibyte(String value) {
        if (value == null) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) > 0xFF) {
                return true;
            }
        }
        return false;
    }

    public static String readUnicodeString(LittleEndianInput in) {
        int count = in.readUShort();
        byte option = in.readByte();
        boolean wide = (option & 0x01) != 0;
        byte[] buf = new byte[wide ? count * 2 : count];
        in.readFully(buf);
        return new String(buf, wide ? StandardCharsets.UTF_16LE : StandardCharsets.ISO_8859_1);
    }

    public static void writeUnicodeString(LittleEndianOutput out, String value) {
        boolean wide = hasMultibyte(value);
        out.writeShort(value.length());
        out.writeByte(wide ? 0x01 : 0x00);
        out.write(value.getBytes(wide ? StandardCharsets.UTF_16LE : StandardCharsets.ISO_8859_1));
    }

    /** Bytes taken by writeUnicodeString: 3 header bytes plus 1 or 2 per char. */
    public static int getEncodedSize(String value) {
        return 3 + value.length() * (hasMultibyte(value) ? 2 : 1);
    }
}

// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: its little-endian writer interface (as in Apache POI).
package lib.android.wps.fc.util;

public interface LittleEndianOutput {
    void writeByte(int v);
    void writeShort(int v);
    void writeInt(int v);
    void writeLong(long v);
    void writeDouble(double v);
    void write(byte[] b);
    void write(byte[] b, int offset, int len);
}

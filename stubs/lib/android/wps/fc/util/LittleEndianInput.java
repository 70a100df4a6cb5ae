// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: its little-endian reader interface (as in Apache POI).
package lib.android.wps.fc.util;

public interface LittleEndianInput {
    int available();
    byte readByte();
    int readUByte();
    short readShort();
    int readUShort();
    int readInt();
    long readLong();
    double readDouble();
    void readFully(byte[] buf);
    void readFully(byte[] buf, int off, int len);
}

// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: a picture of a .ppt file (its bytes and type).
package lib.android.wps.fc.hslf.usermodel;

public class PictureData {
    public byte[] data;
    public int type;
    public String tempFilePath;

    public String getTempFilePath() {
        return tempFilePath;
    }

    public byte[] getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}

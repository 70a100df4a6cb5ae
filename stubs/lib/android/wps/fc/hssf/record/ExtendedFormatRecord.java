// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the XF (cell format) record fields.
package lib.android.wps.fc.hssf.record;

public class ExtendedFormatRecord {
    public short fontIndex;
    public short formatIndex;
    public short cellOptions;
    public short alignmentOptions;
}

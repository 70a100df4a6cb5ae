// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: it copies a slide text's run (character) style into the attribute set; the stand-in keeps the defaults.
package lib.android.wps.fc.ppt.attribute;

public class RunAttr {
    private static final RunAttr INSTANCE = new RunAttr();

    public static RunAttr instance() {
        return INSTANCE;
    }

    public void setRunAttribute(Object style, int charAttrId, Object runStyle, Object runAttrs, Object paraAttrs) {
    }
}

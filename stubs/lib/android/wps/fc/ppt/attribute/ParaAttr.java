// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: it copies a slide text's paragraph style into the attribute set; the stand-in keeps the defaults.
package lib.android.wps.fc.ppt.attribute;

public class ParaAttr {
    private static final ParaAttr INSTANCE = new ParaAttr();

    public static ParaAttr instance() {
        return INSTANCE;
    }

    public void setParaAttribute(Object style, Object paraAttrs, Object docAttrs) {
    }
}

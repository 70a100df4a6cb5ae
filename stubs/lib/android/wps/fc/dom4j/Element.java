// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the element of its repackaged dom4j tree (name, attributes, child elements).
package lib.android.wps.fc.dom4j;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Element {
    public final String name;
    public final Map<String, String> attributes = new LinkedHashMap<>();
    public final List<Element> children = new ArrayList<>();

    public Element(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String attributeValue(String attrName) {
        return attributes.get(attrName);
    }

    /** The first child element of that (local) name, or null. */
    public Element element(String childName) {
        for (Element child : children) {
            if (matches(child.name, childName)) {
                return child;
            }
        }
        return null;
    }

    /** All child elements of that (local) name. */
    public List elements(String childName) {
        List<Element> result = new ArrayList<>();
        for (Element child : children) {
            if (matches(child.name, childName)) {
                result.add(child);
            }
        }
        return result;
    }

    private static boolean matches(String qName, String wanted) {
        if (qName.equals(wanted)) {
            return true;
        }
        int colon = qName.indexOf(':');
        return colon >= 0 && qName.substring(colon + 1).equals(wanted);
    }
}

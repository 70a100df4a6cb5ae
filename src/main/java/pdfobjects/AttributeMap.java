package pdfobjects;

import java.util.LinkedHashMap;
import java.util.Map;

import model.EventKeys;
import pdf.cos.AnalyticsTarget;

/** A PDF dictionary: named entries, kept in the order they were set. */
public class AttributeMap extends AnalyticsTarget {
    public final Map<EventKeys, Object> items = new LinkedHashMap<>();

    public void setItem(EventKeys key, Object value) {
        // Setting a key again replaces its value but keeps the key's first position.
        items.put(key, value);
    }
}

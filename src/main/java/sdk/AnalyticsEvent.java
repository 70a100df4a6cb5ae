package sdk;

import android.content.Context;

/** An SDK analytics event with its name, type and params; there is no server to send it to. */
public final class AnalyticsEvent {
    public final String name;
    public final String type;
    /** The extra values as "key=value" pairs joined by "&". */
    public String params;

    /**
     * params stays null until set, and send does nothing with any of these fields.
     */
    public AnalyticsEvent(String name, String type) {
        this.name = name;
        this.type = type;
    }

    /** There is no SDK server to send to. */
    public void send(Context context) {
    }
}

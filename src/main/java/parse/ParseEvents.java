package parse;

import org.greenrobot.eventbus.EventBus;

import app.event.RefreshEvent;

/**
 * Events of the PDF parse (PdfParseTask): when it has opened every unparsed PDF, the file lists
 * read their records again to show the password marks it stored.
 */
public final class ParseEvents {

    /**
     * No instances; only the static event post is used.
     */
    private ParseEvents() {
    }

    public static void onParseFinished() {
        // Posted on the default EventBus, so only its registered subscribers hear of it.
        EventBus.getDefault().post(new RefreshEvent(true));
    }
}

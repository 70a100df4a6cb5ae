/*
 * Holds the utilities, string decoder, component, event transport and settings for one list
 * screen, each set once by the constructor and read through public final fields.
 */
package screen;

import app.background.AppUtils;
import app.image.io.StringDecoder;
import settings.ScreenSettings;

/** A list screen and the parts it is built with. */
public final class ListScreen {
    public final AppUtils utils;
    public final StringDecoder decoder;
    public final ScreenComponent component;
    public final EventTransport transport;
    public final ScreenSettings settings;

    /**
     * No argument is checked here, so a null part is kept as it is and only matters where its
     * field is later read.
     */
    public ListScreen(AppUtils utils, StringDecoder decoder, ScreenComponent component, EventTransport transport, ScreenSettings settings) {
        this.utils = utils;
        this.decoder = decoder;
        this.component = component;
        this.transport = transport;
        this.settings = settings;
    }
}

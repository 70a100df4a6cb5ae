package readerview;

import app.reader.ScrollTimer;

import lib.android.wps.system.DocumentControl;

/** A document view that ends its scroll through a ScrollTimer: the timer and the control it reports to. */
public class ReaderView2 {
    /**
     * Both fields stay null until they are assigned.
     */
    public ScrollTimer scrollTimer;
    public DocumentControl control;
}

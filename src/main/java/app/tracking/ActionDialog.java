package app.tracking;

/** Lock under which the device checks write their results (e.g. "rooted") into the shared parameter map. */
public final class ActionDialog {
}

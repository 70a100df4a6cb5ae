package app.tracking;

/** A banner's tracking data, as the native ad's click handler takes it on a click. */
public class TrackingData {
}

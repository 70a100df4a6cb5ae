package v4;

/** The stored state of the measurement service (kept between runs). */
public class EventStore extends MeasurementPreferences {
}

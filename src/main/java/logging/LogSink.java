package logging;

/** Marks a class that takes the app's debug log output (DebugLog); it asks for no member. */
public interface LogSink {
}

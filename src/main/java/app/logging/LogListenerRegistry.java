package app.logging;

public interface LogListenerRegistry {
    void registerListener(LogMessageCallback logMessageCallback);
}

package app.logging;

public interface LogMessageCallback {
    void onMessage(String str);
}

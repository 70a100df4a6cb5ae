package app.config2;

public final class ConsentState {
    public boolean loaded;
    public boolean visible;
    public boolean enabled;
    public String message;
    public String title;
}

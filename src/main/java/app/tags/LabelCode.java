package app.tags;

public final class LabelCode {
    public final String label;
    public final int code;

    public LabelCode(String label, int code) {
        this.label = label;
        this.code = code;
    }
}

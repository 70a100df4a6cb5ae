package app.timing;

public interface Clock2 {
    long currentMillis();
}

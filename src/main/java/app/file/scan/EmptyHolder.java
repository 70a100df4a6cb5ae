package app.file.scan;

public final class EmptyHolder {
}

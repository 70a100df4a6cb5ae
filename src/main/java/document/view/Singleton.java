package document.view;

public final class Singleton {
    public static volatile Singleton instance;
    public static final Lock lock = new Lock();

    public static final class Lock {
    }
}

package app.di;

public interface Receiver<T> extends javax.inject.Provider<T> {

}

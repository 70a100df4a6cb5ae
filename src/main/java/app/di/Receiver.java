package app.di;

public interface Receiver<T> extends V8.a_2<T> {

}

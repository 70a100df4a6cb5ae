package kotlinx.coroutines;

public interface E_2<T> extends Job {
	T c();
}

package kotlinx.coroutines;

public interface E_2<T> extends d0_2 {
	T c();
}

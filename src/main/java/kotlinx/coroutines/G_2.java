package kotlinx.coroutines;

public interface G_2 {
	void g(long time, CancellableContinuation continuation);
}

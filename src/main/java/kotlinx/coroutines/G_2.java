package kotlinx.coroutines;

public interface G_2 {
	void g(long time, i_2 continuation);
}

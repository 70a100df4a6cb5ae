package kotlinx.coroutines;

public class F_2<T> extends a_2<T> implements E_2<T> {
	public F_2(kotlin.coroutines.d_2 coroutineContext, boolean active) {
		super(coroutineContext, active);
	}

	@Override
	public final T c() {
		try {
			Object state = L();
			if(state instanceof Y_2) {
				throw new IllegalStateException("This job has not completed yet");
			}
			if(state instanceof r_2) {
				throw ((r_2)state).a;
			}
			return (T) j0_2.a(state);
		}
		catch(Throwable th) {
			throw rethrow(th);
		}
	}

	private static <E extends Throwable> RuntimeException rethrow(Throwable e) throws E {
		throw (E)e;
	}
}

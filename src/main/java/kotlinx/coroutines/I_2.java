package kotlinx.coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import app.util2.AdInitializer;

public final class I_2<T> extends dispatch.ContinuationScope<T> {
	public static final AtomicIntegerFieldUpdater e;
	private volatile int _decision;

	static {
		e = AtomicIntegerFieldUpdater.newUpdater(I_2.class, "_decision");
	}

	public I_2(Continuation continuation, kotlin.coroutines.CoroutineContext coroutineContext) {
		super(continuation, coroutineContext);
	}

	public I_2() {
		super(null, null);
		throw new NullPointerException();
	}

	@Override
	public final void x(Object r) {
		this.y(r);
	}

	@Override
	public final void y(Object r) {
		int iState;
		do {
			iState = e.get(this);
			if(iState != 0) {
				if(iState != 1) {
					throw new IllegalStateException("Already resumed");
				}
				Continuation c = AdInitializer.interceptedContinuation(this.continuation);
				Object state = CompletionStateKt.recoverResult(r, this.continuation);
				dispatch.DispatchUtils.resumeWith(c, state);
				return;
			}
		}
		while(!e.compareAndSet(this, 0, 2));
	}
}

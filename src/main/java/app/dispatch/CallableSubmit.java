package app.dispatch;

import java.util.concurrent.Callable;

public final class CallableSubmit implements Callable<Object> {
    public final CancelClickListener executor;
    public final Callable callable;
    public final CloseClickListener2.CallbackFuture listener;

    public CallableSubmit(CancelClickListener executor, Callable callable, CloseClickListener2.CallbackFuture listener) {
        this.executor = executor;
        this.callable = callable;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        return this.executor.delegate.submit(new LambdaTask(1, this.callable, this.listener));
    }
}

package app.dispatch;

import r6.n0_2;

/**
 * Runs one deferred step, chosen by {@link #type}: 0 runs a scheduled task and fails its future
 * when the task throws; 26 hands a resolved URL to its job's listener.
 */
public final class CaptionLayoutListener implements Runnable {
    public final int type;
    public final Object target;
    public final Object payload;

    public CaptionLayoutListener(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                try {
                    ((Runnable) target).run();
                } catch (RuntimeException e) {
                    ((CloseClickListener2.CallbackFuture) payload).setException(e);
                    // The exception is rethrown after the future fails, so the executor still sees
                    // it. Only RuntimeException is caught, so an Error passes through without
                    // failing the future.
                    throw e;
                }
                return;
            default:
                ((n0_2) target).b.a((String) payload);
        }
    }
}

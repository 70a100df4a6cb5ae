package app.base;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/*
 * A screen that is its own coroutine scope: a job on the main dispatcher, cancelled with the screen.
 */
public abstract class CoroutineBaseActivity extends ThemedActivity implements CoroutineScope {
    public final CoroutineContext coroutineContext;

    public CoroutineBaseActivity() {
        this.coroutineContext = Dispatchers.getMain().plus(JobKt.Job(null));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoroutineScopeKt.cancel(this, null);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}

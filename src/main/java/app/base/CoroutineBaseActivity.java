package app.base;

import kotlinx.coroutines.M;
import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.u0_2;
import kotlinx.coroutines.z_2;

import app.coroutine.CoroutineScopeHolder;
import app.coroutine.DefaultDispatcher;
import app.dispatcher.CoroutineContextKey;

public abstract class CoroutineBaseActivity extends ThemedActivity implements z_2 {
    public final CoroutineScopeHolder coroutineScope;

    public CoroutineBaseActivity() {
        u0_2 job = new u0_2();
        CoroutineContextKey key = M.a;
        kotlin.coroutines.d_2 context = kotlin.coroutines.d_2.a_2.a_3.c(DefaultDispatcher.dispatcher, job);
        this.coroutineScope = new CoroutineScopeHolder(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        d0_2 scopeJob = this.coroutineScope.context.get(d0_2.b_2.a);
        if (scopeJob == null) {
            throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + this)
                    .toString());
        }
        scopeJob.s(null);
    }

    @Override
    public final kotlin.coroutines.d_2 t() {
        return this.coroutineScope.context;
    }
}

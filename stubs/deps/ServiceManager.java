// Stand-in for Play Core's internal service manager (named deps.ServiceManager here), which no registry serves: it holds its store, client and context; with no Play store it asks nothing.
package deps;

import android.content.Context;

public final class ServiceManager {
    public final ServiceStore store;
    public final ServiceClient client;
    public final Context context;

    public ServiceManager(ServiceStore store, ServiceClient client, Context context) {
        this.store = store;
        this.client = client;
        this.context = context;
    }
}

// Stand-in for Z3.j_2, a load callback of the myTarget SDK which no registry serves: it holds the loader, its params and the context.
package Z3;

import android.content.Context;

import com.my.target.L_2;
import com.my.target.X_2;

public class j_2 {
    public final X_2 loader;
    public final L_2 params;
    public final Context context;

    public j_2(X_2 loader, L_2 params, Context context) {
        this.loader = loader;
        this.params = params;
        this.context = context;
    }
}

package kotlinx.coroutines;

public final class D_2 {
    public static final G_2 a;

    static {
        String s;
        boolean z = true;
        int i = dispatch.SystemProps.cpuCount;
        try {
            s = System.getProperty("kotlinx.coroutines.main.delay");
        } catch(SecurityException unused) {
            s = null;
        }

        // The main dispatcher handles delays only when the property is set to true
        if(s != null) {
            z = !Boolean.parseBoolean(s);
        }

        G_2 l;
        if(z) {
            l = C_2.j;
        } else {
            scheduler.PoolDispatcher key = M.a;
            m0_2 u = dispatch.MainLoader.dispatcher;
            u.getClass();
            if(!(u instanceof G_2)) {
                l = C_2.j;
            } else {
                l = (G_2)u;
            }
        }

        a = l;
    }
}

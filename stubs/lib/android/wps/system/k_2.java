// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: binds the main control to its find and control parts.
package lib.android.wps.system;

public class k_2 {
    public k_2(n_2 main) {
        main.l = new f_2(main);
        main.handler = main.l;
    }
}

// Stand-in for r6.N_2, the error listener of an ad SDK's URL resolving, which no registry serves.
package r6;

public interface N_2 {
    void b(int type, int step, int code, String message);
}

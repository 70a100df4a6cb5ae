// Stand-in for r6.C0_2, the error listener of an ad SDK's tracking calls, which no registry serves.
package r6;

public interface C0_2 {
    void a(int type, int code, String message);
}

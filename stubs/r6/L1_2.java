// Stand-in for r6.L1_2, a tracking item of an ad SDK which no registry serves: the stat type, its URL and whether the URL must be decoded.
package r6;

public class L1_2 {
    public int a;
    public String b;
    public boolean c;
}

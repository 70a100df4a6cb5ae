// Stand-in for R6.a_2, an obfuscated library interface that no registry serves: a navigation target that can hand back a b_2 value.
package R6;

public interface a_2 {
    M6.b_2 u();
}

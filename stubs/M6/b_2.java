// Stand-in for M6.b_2, an obfuscated library internal that no registry serves: the value a navigation target hands back for its name (NamedNavTarget.u).
package M6;

public class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}

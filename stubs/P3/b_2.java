// Stand-in for P3.b_2, an internal of Google's datatransport runtime in another build's naming, which no registry serves: the name of the encoding an event payload is written in.
package P3;

public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}

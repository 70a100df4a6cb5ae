// Stand-in for Z3.b_2, an internal of Google's datatransport runtime in another build's naming, which no registry serves: an event read back from the store, with its row id and context.
package Z3;

import S3.h;
import S3.j_2;

public final class b_2 {
    public final long id;
    public final j_2 transportContext;
    public final h event;

    public b_2(long id, j_2 transportContext, h event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }
}

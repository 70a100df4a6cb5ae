// Stand-in for S3.h, an internal of Google's datatransport runtime in another build's naming, which no registry serves: one stored event, built by its builder a_2.
package S3;

import java.util.Map;

public final class h {
    public final String transportName;
    public final Integer code;
    public final m_2 payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map metadata;

    h(a_2 builder) {
        this.transportName = builder.a;
        this.code = builder.b;
        this.payload = builder.c;
        this.eventMillis = builder.d;
        this.uptimeMillis = builder.e;
        this.metadata = builder.f;
    }

    /** Collects the parts of an event. */
    public static final class a_2 {
        /** The transport's name. */
        public String a;
        /** The event's code; null when it has none. */
        public Integer b;
        /** The payload. */
        public m_2 c;
        /** Wall-clock time of the event, in ms. */
        public long d;
        /** Uptime at the event, in ms. */
        public long e;
        /** The event's metadata. */
        public Map f;

        public h b() {
            return new h(this);
        }
    }
}

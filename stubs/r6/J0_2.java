// Stand-in for r6.J0_2, an HTTP helper of an ad SDK which no registry serves: it sends no request; each call answers with no response (code 0, no body).
package r6;

import android.content.Context;

import java.util.Map;

public class J0_2 {
    /** Answer of one request: {@link #b} is the HTTP status, {@link #c} the body or resolved URL. */
    public static class Response {
        public int b;
        public Object c;
    }

    /** Requests the url; the stand-in sends nothing. */
    public Response B0(Context context, String url, Map<String, String> headers, byte[] body) {
        return new Response();
    }
}

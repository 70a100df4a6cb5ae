// Stand-in for okhttp3.Request of OkHttp 4.12.0, whose cached CacheControl (lazyCacheControl) is private in the served jar, so the app cannot reach it; nothing in the app creates it. The served version hides the members that SpectrumTranscoder.isCacheable reads and sets.
package unreachable.okhttp3;

import okhttp3.CacheControl;
import okhttp3.Headers;

public final class Request {
    /** The parsed cache control, kept once parsed. */
    public CacheControl e;
    /** The request's headers. */
    public Headers c;
}

// Stand-in for r6.n_2, the tracking-URL helper of an ad SDK which no registry serves: it keeps no state and does no decoding.
package r6;

public class n_2 {
    /** Notes that the item is about to be sent; the stand-in keeps no record. */
    public static void b(L1_2 item) {
    }

    /** The URL to request for the item: the stand-in has no decoder and hands the URL on as it is. */
    public static String a(String url, boolean needDecode) {
        return url;
    }
}

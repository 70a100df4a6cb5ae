package app.image.io;

import android.text.TextUtils;
import android.util.Log;

import app.ads4.AdSetup;
import app.ads5.AdRequestParams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Holder of the app's hidden strings. The strings stay hidden: decode hands back its first argument as it is.
 * It also keeps the small helpers that were merged into it: a log call, stream copying and the
 * hash and equality checks of the app's hash tables.
 */
public final class StringDecoder {

	private static final int COPY_BUFFER_SIZE = 8192;

	/** Shared instance, made on first use by its users. */
	public static StringDecoder instance;

	/** Kind of this instance, as its maker gave it. */
	public final int kind;

	public StringDecoder(int kind) {
		this.kind = kind;
	}

	/**
	 * key is ignored; value comes back unchanged, including null.
	 */
	public static String decode(String value, String key) {
		return value;
	}

	/** A hidden string, like {@link #decode}: hands back its first argument as it is. */
	public static String p(String value, String key) {
		return value;
	}

	/** A hidden string used as a key, like {@link #decode}: hands back its first argument as it is. */
	public static String createKey(String value, String key) {
		return value;
	}

	/** A hidden string, like {@link #decode}: hands back its first argument as it is. */
	public static String combine(String value, String key) {
		return value;
	}

	/** A hidden string, like {@link #decode}: hands back its first argument as it is. */
	public static String join(String value, String key) {
		return value;
	}

	/** Marks a point in the log; writes nothing. */
	public static void log() {
	}

	/** Writes a debug line under the given tag. */
	public static void log(String tag, String message) {
		// A null message is written as an empty line.
		Log.d(tag, message == null ? "" : message);
	}

	/**
	 * The ad request of the list whose adapter is type and whose order is order (the exact key,
	 * such as "r", or the whole token of a prefixed entry); null when the list holds none.
	 */
	public static AdRequestParams createRequest(String type, String order, List<?> list) {
		// A null list is treated as holding no request.
		if (list == null) {
			return null;
		}
		// Items that are not AdRequestParams are skipped; the first match wins, later duplicates
		// are never returned.
		for (Object item : list) {
			if (item instanceof AdRequestParams) {
				AdRequestParams request = (AdRequestParams) item;
				// TextUtils.equals is null-safe: a null key matches a null type, and likewise for
				// order.
				if (TextUtils.equals(request.key, type) && TextUtils.equals(request.order, order)) {
					return request;
				}
			}
		}
		return null;
	}

	/*
	 * The collectors of the ad lists' AdMob entries. Their type tokens are hidden strings, so a
	 * token selects the entry of that adapter whose order is the token itself (as the collectors of
	 * AdInitializer do); the selected entry is added to out.
	 */

	/** Interstitial list: the AdMob interstitial entry the token selects. */
	public static void collectPageEntry(String token, List<?> list, List<? super AdRequestParams> out) {
		// Matches on AdSetup.rewardedAdapterName with the token as the order.
		addRequest(AdSetup.rewardedAdapterName, token, list, out);
	}

	/** Interstitial list: the AdMob rewarded video entry the token selects. */
	public static void collectPageExtraEntry(String token, List<?> list, List<? super AdRequestParams> out) {
		// Matches on AdSetup.videoAdapterName with the token as the order.
		addRequest(AdSetup.videoAdapterName, token, list, out);
	}

	/** Native list: the AdMob native banner entry the token selects. */
	public static void collectVkEntry(String token, List<?> list, List<? super AdRequestParams> out) {
		// Matches on AdSetup.bannerAdapterName with the token as the order.
		addRequest(AdSetup.bannerAdapterName, token, list, out);
	}

	/** Banner list: the AdMob entry the token selects. */
	public static void collectSoundEntry(String token, List<?> list, List<? super AdRequestParams> out) {
		// Matches on AdSetup.nativeAdapterName with the token as the order.
		addRequest(AdSetup.nativeAdapterName, token, list, out);
	}

	private static void addRequest(String type, String token, List<?> list, List<? super AdRequestParams> out) {
		// At most one entry is added per call; nothing is added when there is no match.
		AdRequestParams request = createRequest(type, token, list);
		if (request != null) {
			out.add(request);
		}
	}

	/** Copies everything that is left in the input to the output; neither stream is closed. */
	public static long copyStream(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[COPY_BUFFER_SIZE];
		long total = 0;
		int read;
		// read may return fewer bytes than the buffer holds; the loop ends only at -1. For
		// example, 20000 bytes might come as 8192 + 8192 + 3616.
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
			total += read;
		}
		// The count covers only the bytes copied in this call, not what was in the stream before.
		return total;
	}

	/** Spreads the bits of the hash code of o, as hash tables with power-of-two sizes need. */
	public static int smearedHash(Object o) {
		// A null object hashes as 0, and the result is then 0 as well.
		int h = o == null ? 0 : o.hashCode();
		// The long product cast to int keeps the low 32 bits, the same as an int multiply would.
		return (int) (0x1b873593L * Integer.rotateLeft((int) (h * 0xcc9e2d51L), 15));
	}

	/** True when both are null or a equals b. */
	public static boolean equal(Object a, Object b) {
		// a == b also covers the case where both are null.
		return a == b || (a != null && a.equals(b));
	}
}

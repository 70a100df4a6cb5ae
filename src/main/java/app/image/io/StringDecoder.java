package app.image.io;

/**
 * Holder of the app's hidden strings. The strings stay hidden: decode hands back its first argument as it is.
 */
public final class StringDecoder {

	private StringDecoder() {
	}

	public static String decode(String value, String key) {
		return value;
	}
}

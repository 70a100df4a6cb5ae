/*
 * Derives a sender id from app options and reads cached identity values from a shared-preferences
 * file. The constructor opens the preferences and picks appId: senderId if set, or else a value
 * taken from applicationId. getStoredId and getPublicKeyToken both lock on the same preferences
 * object. getPublicKeyToken rebuilds a stored RSA public key and turns its SHA-1 digest into a
 * short token.
 */
package app.appid;

import android.content.SharedPreferences;
import android.util.Base64;

import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import platform.AppInstance;

public final class AppIdStore {

	public static final String[] SCOPES = new String[]{
			"*", "FCM", "GCM", ""
	};

	public final SharedPreferences preferences;
	public final String appId;

	public AppIdStore(AppInstance firebaseApp) {
		firebaseApp.ensureActive();
		this.preferences = firebaseApp.context.getSharedPreferences("com.google.android.gms.appid", 0);

		firebaseApp.ensureActive();
		String appId = firebaseApp.options.senderId;
		if (appId == null) {
			firebaseApp.ensureActive();
			appId = firebaseApp.options.applicationId;
			// An applicationId that does not start with "1:" or "2:" is kept whole. For example,
			// "1:123:android:abc" splits into four fields and gives "123". A wrong field count or
			// an empty second field gives null.
			if (appId.startsWith("1:") || appId.startsWith("2:")) {
				String[] parts = appId.split(":");
				if (parts.length != 4) {
					appId = null;
				} else {
					String part = parts[1];
					appId = part.isEmpty() ? null : part;
				}
			}
		}

		this.appId = appId;
	}


	public final String getStoredId() {
		synchronized (preferences) {
			return preferences.getString("|S|id", null);
		}
	}


	public final String getPublicKeyToken() {
		synchronized (preferences) {
			String publicKey = preferences.getString("|S||P|", null);
			if (publicKey != null) {
				Key parsed;
				try {
					// Flag 8 is Base64.URL_SAFE. Bad Base64, a bad key spec or a missing RSA
					// provider all end in the catch below, and the method returns null.
					byte[] data = Base64.decode(publicKey, 8);
					KeyFactory factory = KeyFactory.getInstance("RSA");
					parsed = factory.generatePublic(new X509EncodedKeySpec(data));
				} catch (IllegalArgumentException | InvalidKeySpecException | NoSuchAlgorithmException ignored) {
					ignored.toString();
					parsed = null;
				}

				if (parsed == null) {
					return null;
				} else {
					String rst = null;
					byte[] key = parsed.getEncoded();

					try {
						MessageDigest sha1 = MessageDigest.getInstance("SHA1");
						byte[] digest = sha1.digest(key);
						// Keeps the low four bits of the first byte and sets its high nibble to
						// 0x7. For example, 0xAB becomes 0x7B.
						digest[0] = (byte) (112 + (digest[0] & 15) & 255);
						// Only the first 8 digest bytes are encoded. Flags 11 mean URL_SAFE,
						// NO_WRAP and NO_PADDING, so the token is 11 characters long.
						rst = Base64.encodeToString(digest, 0, 8, 11);

					} catch (NoSuchAlgorithmException ignored) {
					}

					// Still null if no SHA1 digest could be obtained.
					return rst;
				}
			}
		}
		return null;
	}

}

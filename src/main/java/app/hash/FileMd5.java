/*
 * Computes the lowercase hex MD5 of a file's contents, reading it in 1 KB chunks. The result is an
 * empty string when the path is not a regular file or when any exception occurs while opening,
 * reading or hashing.
 */
package app.hash;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public final class FileMd5 {

	public static String fileMd5(File file) {
		String rst = "";
		if (file.isFile()) {
			byte[] buffer = new byte[1024];
			try {
				MessageDigest md = MessageDigest.getInstance("MD5");
				BufferedInputStream dis = new BufferedInputStream(new FileInputStream(file));

				int read;
				while ((read = dis.read(buffer, 0, 1024)) != -1) {
					md.update(buffer, 0, read);
				}
				if (!TextUtils.isEmpty(null)) {
					throw null;
				}
				dis.close();

				byte[] b = md.digest();
				if (b != null && b.length > 0) {
					char[] hexChars = {
							'0', '1', '2', '3', '4', '5', '6', '7',
							'8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
					};
					// Two hex characters per byte, so a 16-byte MD5 gives 32 characters.
					char[] out = new char[b.length * 2];
					int i = 0;
					for (byte bt : b) {
						// The byte is sign-extended before >>>, but the 0x0F mask keeps only the
						// high nibble. For example, 0x3F gives '3' then 'f'.
						out[i++] = hexChars[(bt >>> 4) & 0x0F];
						out[i++] = hexChars[bt & 0x0F];
					}
					rst = new String(out);
				}
			} catch (Exception ignore) {
			}
		}
		return rst;
	}
}

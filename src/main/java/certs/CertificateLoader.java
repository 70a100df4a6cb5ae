package certs;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;

/** Reads certificates kept as raw resources of the app. */
public final class CertificateLoader {
    public final Context context;
    public final CertificateFactory factory;

    public CertificateLoader(Context context, CertificateFactory factory) {
        this.context = context;
        this.factory = factory;
    }

    /** The whole raw resource as UTF-8 text. */
    public String readResourceString(int resId) throws IOException {
        // The resource stream is closed on every path, failed reads included.
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // read returns -1 at the end and may fill less than 4096 bytes, so only the bytes read
            // are copied.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Bytes that are not valid UTF-8 become replacement characters instead of failing.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** The text's UTF-8 bytes as a stream, for CertificateFactory.generateCertificate. */
    public static InputStream toStream(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }
}

package typeface;

import android.content.Context;
import android.graphics.Typeface;

import app.image.io.StringDecoder;
import fontprovider.FontResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Builds typefaces from the fonts a font provider answered with. */
public class TypefaceFactory {
    /** The factory the app uses. */
    public static final TypefaceFactory impl = new TypefaceFactory();

    /**
     * The typeface of the first font that was found (result code 0), in the given style; null when
     * no font was found or its file cannot be read. The font is copied to the cache first, as
     * Typeface reads fonts from files.
     */
    public Typeface create(Context context, FontResult[] fonts, int style) {
        FontResult font = null;
        // The first usable font wins: result code 0 and a uri; null entries are skipped, and an
        // empty array gives null.
        for (FontResult candidate : fonts) {
            if (candidate != null && candidate.resultCode == 0 && candidate.uri != null) {
                font = candidate;
                break;
            }
        }
        if (font == null) {
            return null;
        }
        File file = null;
        try {
            // A unique temp name per call, so two calls at once never write the same file.
            file = File.createTempFile("font", ".ttf", context.getCacheDir());
            try (InputStream in = context.getContentResolver().openInputStream(font.uri);
                 OutputStream out = new FileOutputStream(file)) {
                // openInputStream may return null; the temp file is still removed in finally.
                if (in == null) {
                    return null;
                }
                StringDecoder.copyStream(in, out);
            }
            // The file is read here, before finally deletes it.
            return Typeface.create(Typeface.createFromFile(file), style);
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            // Deletes the temp copy on every path, success included.
            if (file != null) {
                file.delete();
            }
        }
    }
}

package app.image;

import android.graphics.BitmapFactory;

import app.image.io.StringDecoder;

import color.ImageColorModel;

import pdf.PdfDocument;

import model.EventKeys;

import java.io.IOException;
import java.io.InputStream;

/**
 * A thin utility that centralises the patterns for creating
 * {@link ImageDecodeSource} instances from different raw sources.
 */
public final class BitmapSourceFactory {

    /**
     * Build a {@link ImageDecodeSource} with dimensions extracted from a
     * BitmapFactory bounds-only decode.
     *
     * @param document owning document
     * @param src  fully loaded image byte stream
     * @return a fully populated {@link ImageDecodeSource}
     * @throws IOException if reading or decoding bounds fails
     */
    public static ImageDecodeSource createFromStream(
            PdfDocument document,
            java.io.ByteArrayInputStream src
    ) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(src, null, opts);
        src.reset();
        return new ImageDecodeSource(document, src, EventKeys.STREAM_FORMAT, opts.outWidth, opts.outHeight, ImageColorModel.DEFAULT);
    }

    /**
     * Convenience variant that accepts an {@link InputStream} directly,
     * reading it fully into memory first and then building the source
     * the same way as {@link #createFromStream}.
     */
    public static ImageDecodeSource createFromInputStream(
            PdfDocument document,
            InputStream in
    ) throws IOException {
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
        StringDecoder.copyStream(in, bos);
        byte[] data = bos.toByteArray();
        // Decode bounds to determine dimensions
        java.io.ByteArrayInputStream bais = new java.io.ByteArrayInputStream(data);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(bais, null, opts);
        bais.reset();
        return new ImageDecodeSource(document, bais, EventKeys.STREAM_FORMAT, opts.outWidth, opts.outHeight, ImageColorModel.DEFAULT);
    }
}

package app.image;

import app.image.io.StringDecoder;

import color.ImageColorModel;

import imaging.PdfImage;

import pdf.PdfDocument;

import holder.ValueHolder;

import model.EventKeys;
import model.MapOutputStream;
import model.ParamMap;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * A {@link MultiTypeHolder} that stores raw byte data together with decoded
 * image metadata. Callers build a source via {@link BitmapSourceFactory}.
 */
public final class ImageDecodeSource extends PdfImage {

    public ImageDecodeSource(
            PdfDocument document,
            ByteArrayInputStream data,
            EventKeys format,
            int width,
            int height,
            ImageColorModel source
    ) throws IOException {
        super(createParams(document, data), EventKeys.IMAGE_TYPE);
        ((ParamMap) ((ValueHolder) content).value).setItem(EventKeys.FORMAT, format);
        ((ParamMap) ((ValueHolder) content).value).setInt(EventKeys.BIT_DEPTH, 8);
        ((ParamMap) ((ValueHolder) content).value).setInt(EventKeys.WIDTH, width);
        ((ParamMap) ((ValueHolder) content).value).setInt(EventKeys.HEIGHT, height);
        ((ParamMap) ((ValueHolder) content).value).setItem(EventKeys.COLOR_MODEL,
                source != null ? source.toParamValue() : null);
    }

    // Copies the raw bytes into a new parameter map before it is handed to the super constructor.
    private static ParamMap createParams(PdfDocument document, ByteArrayInputStream data) throws IOException {
        ParamMap params = new ParamMap(document.storage.cache);
        MapOutputStream out = params.createOutputStream();
        try {
            StringDecoder.copyStream(data, out);
        } finally {
            out.close();
        }
        return params;
    }
}

package imaging;

import holder.ValueHolder;
import model.EventKeys;
import model.ParamMap;

/**
 * An image object of a PDF page: its stream (a {@link ParamMap} with the encoded bytes and the
 * width, height, filter and colour space entries) and its subtype.
 */
public class PdfImage {
    public final Object content;
    public final EventKeys subtype;

    public PdfImage(ParamMap params, EventKeys subtype) {
        // getParams casts content back to a ValueHolder holding the ParamMap, so content must
        // always be wrapped this way.
        this.content = new ValueHolder(params, 0);
        this.subtype = subtype;
    }

    public final ParamMap getParams() {
        return (ParamMap) ((ValueHolder) content).value;
    }

    public final int getWidth() {
        // A stream with no width or height entry reads as 0.
        return getParams().getInt(EventKeys.WIDTH, 0);
    }

    public final int getHeight() {
        return getParams().getInt(EventKeys.HEIGHT, 0);
    }
}

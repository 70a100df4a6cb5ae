package app.encoding;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements R5.c_2 {
    @Override
    public final void a(Object obj, Object context) throws IOException {
        Map. Entry entry = (Map. Entry) obj;
        R5.d_2 encoderContext = (R5.d_2) context;
        encoderContext.a(com.google.firebase.encoders.proto.b_2.g, entry.getKey());
        encoderContext.a(com.google.firebase.encoders.proto.b_2.h, entry.getValue());
    }
}

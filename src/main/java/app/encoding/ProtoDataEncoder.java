package app.encoding;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class ProtoDataEncoder {
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final UnsupportedTypeEncoder fallbackEncoder;

    public ProtoDataEncoder(HashMap objectEncoders, HashMap valueEncoders, UnsupportedTypeEncoder fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public final void encode(V3.a_2 data, ByteArrayOutputStream outputStream) throws IOException {
        Object encoder;
        com.google.firebase.encoders.proto.b_2 context = new com.google.firebase.encoders.proto.b_2(outputStream, objectEncoders, valueEncoders, fallbackEncoder);
        if ((encoder = objectEncoders.get(V3.a_2.class)) != null) {
            R5.c_2 objectEncoder = (R5.c_2) encoder;
            objectEncoder.a(data, context);
            return;
        } else {
            String message = "No encoder for " + V3.a_2.class;
            throw new EncodingException(message);
        }
    }

    public static final class Config implements S5.a_2<Config> {
        public static final UnsupportedTypeEncoder UNSUPPORTED_ENCODER = new UnsupportedTypeEncoder();
    }
}

package app.encoding;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class ProtoValueEncoderContext implements R5.f_2 {
    public final com.google.firebase.encoders.proto.b_2 protoWriter;
    public boolean valueWritten = false;
    public boolean inline = false;
    public R5.b_2 fieldDescriptor;

    public ProtoValueEncoderContext(com.google.firebase.encoders.proto.b_2 protoWriter) {
        this.protoWriter = protoWriter;
    }

    @Override
    public final R5.f_2 f(String value) throws IOException {
        if (valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueWritten = true;
        protoWriter.i(fieldDescriptor, value, inline);
        return this;
    }

    @Override
    public final R5.f_2 g(boolean value) throws IOException {
        if (valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueWritten = true;
        protoWriter.g(this.fieldDescriptor, (value ? 1 : 0), inline);
        return this;
    }
}

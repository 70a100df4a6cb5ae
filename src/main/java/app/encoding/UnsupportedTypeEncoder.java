package app.encoding;

import com.google.firebase.encoders.EncodingException;

public final class UnsupportedTypeEncoder implements com.google.firebase.encoders.ObjectEncoder {
    @Override
    public final void encode(Object obj, Object second) {
        Object clazz = obj.getClass();
        throw new EncodingException("Couldn't find encoder for type " + ((Class)clazz).getCanonicalName());
    }
}

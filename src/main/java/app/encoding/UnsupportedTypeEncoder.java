package app.encoding;

import com.google.firebase.encoders.EncodingException;

public final class UnsupportedTypeEncoder implements R5.c_2 {
    @Override
    public final void a(Object obj, Object second) {
        Object clazz = obj.getClass();
        throw new EncodingException("Couldn't find encoder for type " + ((Class)clazz).getCanonicalName());
    }
}

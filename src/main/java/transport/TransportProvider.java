package transport;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;

/** Hands out the transport of a named event stream, encoding each event with the given transformer. */
public interface TransportProvider {
    <T> Transport<T> getTransport(String name, EncodingType encoding, Transformer<T, byte[]> transformer);
}

package transport;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.EventContext;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.ProductData;

/** An event to send, with the priority it is sent at; it has no code, product data or context. */
public final class TransportEvent<T> extends Event<T> {
    private final T payload;
    /**
     * Picked by the caller; it sets how urgently the transport sends the event, for example
     * DEFAULT or VERY_LOW.
     */
    private final Priority priority;

    public TransportEvent(T payload, Priority priority) {
        this.payload = payload;
        this.priority = priority;
    }

    /**
     * No code, product data or event context: these getters return null, so callers must accept
     * null.
     */
    @Override
    public Integer getCode() {
        return null;
    }

    @Override
    public T getPayload() {
        return payload;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public ProductData getProductData() {
        return null;
    }

    @Override
    public EventContext getEventContext() {
        return null;
    }
}

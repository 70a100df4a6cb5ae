package events;

/**
 * Posted on the event bus after the purchase state was refreshed, with whether the user has bought.
 */
public class PurchaseEvent {
    public final boolean purchased;

    /**
     * False also after a refresh that found no purchase.
     */
    public PurchaseEvent(boolean purchased) {
        this.purchased = purchased;
    }
}

package app.event;

/**
 * Posted when the empty Files tab asks to add files: true from the action card, false from the add button.
 */
public class ActionClickEvent {
    public boolean fromCard;

    public ActionClickEvent(boolean fromCard) {
        // The handler tells the two sources apart by this flag alone.
        this.fromCard = fromCard;
    }
}

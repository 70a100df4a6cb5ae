package callbacks;

/** A source of new data that a holder keeps as its delegate. */
public interface DataProducer {
}

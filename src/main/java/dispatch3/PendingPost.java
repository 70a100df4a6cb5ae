package dispatch3;

/** One event post waiting to be delivered to its subscriber. */
public class PendingPost {
}

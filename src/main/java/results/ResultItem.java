package results;

/** One finished result, passed as it is from a ResultDispatcher to its listeners. */
public class ResultItem {
}

package records;

/** One entry of a record list kept in a Vector. */
public interface Record {
}

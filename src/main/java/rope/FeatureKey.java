package rope;

/**
 * A set of attributes (short keys to int values) that a piece owns; ShortIntMap is the one kept
 * by the pieces.
 */
public interface FeatureKey {
}

package rules;

/** A rule that maps an input value to its result. */
public interface Ruleset {
    /**
     * Maps one input to its result; both are untyped Objects.
     */
    Object apply(Object input);
}

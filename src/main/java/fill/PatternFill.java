package fill;

/** A two-colour pattern fill. */
public class PatternFill extends ShaderFill {
}

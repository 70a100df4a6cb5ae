package eventdata;

/** The first part of a two-part event that a BiEventListener takes. */
public class PairFirst {
}

package eventdata;

/** The second part of a two-part event that a BiEventListener takes. */
public class PairSecond {
}

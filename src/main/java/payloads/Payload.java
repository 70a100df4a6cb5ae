package payloads;

/** The data an app-wall banner carries for its click. */
public class Payload {
}

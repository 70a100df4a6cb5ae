package app.event;

/**
 * Posted to close the home screen.
 */
public class FinishMainEvent {
}

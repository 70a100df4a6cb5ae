package playback;

/**
 * The player state that ActionHandler hands, as it is, to a player listener's state callback.
 * Nothing in the app reads a member of it.
 */
public class PlaybackInfo {
}

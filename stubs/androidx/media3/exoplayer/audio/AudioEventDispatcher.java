// Stand-in for a media3 internal (audio AudioEventDispatcher: the audio renderer's event dispatcher), which no registry serves under this name: it holds the player's component listener that its events go to.
package androidx.media3.exoplayer.audio;

import unreachable.androidx.media3.exoplayer.ExoPlayerImpl;

public class AudioEventDispatcher {
    public ExoPlayerImpl.ComponentListener listener;
}

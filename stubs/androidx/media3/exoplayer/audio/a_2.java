// Stand-in for a media3 internal (audio a_2: the audio renderer's event dispatcher), which no registry serves under this name: it holds the player's listener (b) that its events go to.
package androidx.media3.exoplayer.audio;

import androidx.media3.exoplayer.B_2;

public class a_2 {
    public B_2.b_2 b;
}

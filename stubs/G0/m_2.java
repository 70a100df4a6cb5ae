// Stand-in for a media3 internal (G0.m_2: the video renderer's event dispatcher), which no registry serves under this name: it holds the player's listener (b) that its events go to.
package G0;

import androidx.media3.exoplayer.B_2;

public class m_2 {
    public B_2.b_2 b;
}

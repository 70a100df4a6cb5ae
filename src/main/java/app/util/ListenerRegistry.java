package app.util;

import androidx.media3.common.FlagSet;

/** Listener holders of a player-style listener set and the callback that is run for each of them. */
public final class ListenerRegistry {

    /** Runs for one listener. */
    public interface Callback {
        void invoke(Object listener);
    }

    /** One registered listener, the flags of the events it has been sent, and whether it still takes events. */
    public static final class Holder {
        public final Object listener;
        /**
         * Each holder has its own builder, so every listener's flags are collected apart.
         */
        public FlagSet.Builder flags = new FlagSet.Builder();
        public boolean pendingFlush;
        /**
         * Once this is set, the holder is to take no more events.
         */
        public boolean released;

        public Holder(Object listener) {
            this.listener = listener;
        }
    }
}

package trackselection;

import androidx.media3.common.D_2;

import com.google.common.collect.ImmutableList;

/** The video track choice: the viewport constraints and the candidate tracks of a track group. */
public final class TrackSelector {

    /** A candidate track of a group. */
    public abstract static class TrackInfo {
        public final int rendererIndex;
        public final D_2 trackGroup;
        /**
         * The track's position within trackGroup.
         */
        public final int trackIndex;

        protected TrackInfo(int rendererIndex, D_2 trackGroup, int trackIndex) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
        }

        /** Builds the candidates of one track group. */
        public interface Factory {
            ImmutableList createTrackGroups(int rendererIndex, D_2 trackGroup, int[] formatSupport);
        }
    }

    /** The constraints of the choice: the viewport size, and whether its orientation may turn. */
    public static class Parameters {
        /**
         * MAX_VALUE width and height mean no viewport limit, so every size fits until a real one
         * is set.
         */
        public int viewportWidth = Integer.MAX_VALUE;
        public int viewportHeight = Integer.MAX_VALUE;
        /**
         * When true, the viewport may also be matched with width and height swapped, as the device
         * can turn.
         */
        public boolean viewportOrientationMayChange = true;
    }

    /** A video track candidate and whether it fits the viewport. */
    public static final class VideoTrackInfo extends TrackInfo {
        /**
         * The same Parameters object, not a copy; its public fields can change after construction.
         */
        public final Parameters parameters;
        public final int formatSupport;
        public final int mixedMimeTypeSupport;
        /**
         * Fixed when built; a later change to parameters does not update it.
         */
        public final boolean isWithinMaxViewport;

        public VideoTrackInfo(int rendererIndex, D_2 trackGroup, int trackIndex, Parameters parameters, int formatSupport, int mixedMimeTypeSupport, boolean isWithinMaxViewport) {
            super(rendererIndex, trackGroup, trackIndex);
            this.parameters = parameters;
            this.formatSupport = formatSupport;
            this.mixedMimeTypeSupport = mixedMimeTypeSupport;
            this.isWithinMaxViewport = isWithinMaxViewport;
        }
    }
}

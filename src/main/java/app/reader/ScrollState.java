package app.reader;

public final class ScrollState {
    public long elapsedTime;
    public long offsetDelta;
    public int stateFlags;
    public int completionFlag;
    public long velocityX;
    public long accelerationX;
    public long maxVelocity;
    public long previousOffset;
    public int savedOffset;
    public boolean bounceBackward;
    public int targetX;
    public int targetY;
    public int savedScrollX;
    public int savedScrollY;
}

package app.priority;

public final class Priority2 {
    public static final Priority2 HIGH;
    public static final Priority2 LOW;
    public static final Priority2 MAX;
    public static final Priority2 MEDIUM;
    public static final Priority2 NONE;
    public static final Priority2[] VALUES;
    public final boolean exact;
    public final int rank;

    static {
        Priority2 priority2 = new Priority2(0, false);
        NONE = priority2;
        Priority2 priority22 = new Priority2(1, true);
        LOW = new Priority2(2, false);
        Priority2 priority23 = new Priority2(3, true);
        MEDIUM = new Priority2(4, false);
        Priority2 priority24 = new Priority2(5, true);
        HIGH = new Priority2(6, false);
        Priority2 priority25 = new Priority2(7, true);
        Priority2 priority26 = new Priority2(8, false);
        MAX = new Priority2(9, true);
        VALUES = new Priority2[]{priority2, priority22, LOW, priority23, MEDIUM, priority24, HIGH, priority25, priority26, MAX, new Priority2(10, false), new Priority2(10, true)};
    }

    public Priority2(int rank, boolean exact) {
        this.rank = rank;
        this.exact = exact;
    }

    public final boolean isAtLeast(Priority2 other) {
        int rank1 = rank;
        int rank2 = other.rank;
        if (rank1 < rank2) {
            return true;
        }

        // An exact priority only matches an equal rank when it is MAX.
        if (exact && MAX != this) {
            return false;
        }

        return rank1 == rank2;
    }
}

package misc;

import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

/** Ids and time stamps of the records the file scan makes. */
public final class AppUtils {

    private static final AtomicLong lastId = new AtomicLong();

    /** A new id, unique in this process and rising with the time; a seed of a number is taken as it is. */
    public static long createId(Object seed) {
        if (seed instanceof Number) {
            return ((Number) seed).longValue();
        }
        long now = System.currentTimeMillis();
        while (true) {
            long last = lastId.get();
            // The id is at least one above the last one, so ids still rise when the clock stands
            // still or goes back: last 1000 and now 1000 give 1001.
            long next = Math.max(now, last + 1);
            // Another thread took an id first, so read again and retry.
            if (lastId.compareAndSet(last, next)) {
                return next;
            }
        }
    }

    public static Date currentDate() {
        return new Date();
    }

    /** The time of the date as a stamp: style 1 in milliseconds, any other in seconds. */
    public static long formatDate(int style, Date date) {
        // A null date stands for now.
        long time = date == null ? System.currentTimeMillis() : date.getTime();
        // Seconds drop the fraction: 1999 ms gives 1.
        return style == 1 ? time : time / 1000L;
    }
}

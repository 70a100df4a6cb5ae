package app.location;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;

public final class TransitionComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        ActivityTransition activityTransition = (ActivityTransition) first;
        ActivityTransition activityTransition2 = (ActivityTransition) second;
        Preconditions.checkNotNull(activityTransition);
        Preconditions.checkNotNull(activityTransition2);
        int activityType = activityTransition.getActivityType();
        int otherActivityType = activityTransition2.getActivityType();
        if (activityType == otherActivityType) {
            int transitionType = activityTransition.getTransitionType();
            int otherTransitionType = activityTransition2.getTransitionType();
            if (transitionType == otherTransitionType) {
                return 0;
            }
            return transitionType < otherTransitionType ? -1 : 1;
        } else if (activityType < otherActivityType) {
            return -1;
        } else {
            return 1;
        }
    }
}

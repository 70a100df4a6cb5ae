// Stand-in for org.greenrobot.eventbus.EventBus of greenrobot EventBus, whose served version hides the member (its post delivery, invokeSubscriber, is package-private), so the app cannot reach it; nothing in the app creates it.
package unreachable.org.greenrobot.eventbus;

import dispatch3.PendingPost;

/**
 * Drops the post, unlike EventBus, which invokes its subscriber.
 */
public class EventBus {
    /** Hands the post to its subscriber; the stand-in has none. */
    public void deliver(PendingPost pendingPost) {
    }
}

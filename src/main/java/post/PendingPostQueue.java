package post;

import java.util.ArrayDeque;

import dispatch3.PendingPost;

/** The posts waiting to be delivered, oldest first. */
public class PendingPostQueue {
    private final ArrayDeque<PendingPost> posts;

    public PendingPostQueue(int capacity) {
        // The capacity only sizes the first storage; the deque grows past it.
        posts = new ArrayDeque<>(capacity);
    }

    /** The oldest waiting post, taken off the queue; null when none waits. */
    public synchronized PendingPost poll() {
        return posts.poll();
    }
}

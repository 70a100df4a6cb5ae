package app.work;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps weak references to the resources in use, by key; once a resource is collected its job
 * comes out of the queue and is processed: the key is dropped from the resources in use.
 */
public final class QueueWorker {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    public final Map<Object, Job> active = new HashMap<>();

    /**
     * Synchronized so a job can be processed while other code uses the same active map.
     */
    public synchronized void process(Job job) {
        // The key is removed only while it still maps to this job, so a newer job under that key
        // stays.
        if (active.get(job.key) == job) {
            active.remove(job.key);
        }
        // The job is cleared either way and no longer refers to its resource.
        job.clear();
    }

    /** The weak reference to one resource in use, with its key. */
    public static final class Job extends WeakReference<Object> {
        public final Object key;

        public Job(Object key, Object resource, ReferenceQueue<Object> queue) {
            super(resource, queue);
            this.key = key;
        }
    }
}

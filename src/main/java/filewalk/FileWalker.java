package filewalk;

import java.io.File;
import java.util.ArrayDeque;

import app.collect.AbstractFileIterator;

/** Walks a file tree top-down: each directory comes before the files and directories under it. */
public final class FileWalker {

    /** One level of the walk: hands out its root first, then the entries under it, then null. */
    public static class WalkState {
        public final File root;
        private File[] children;
        private int index = -1;

        public WalkState(File root) {
            this.root = root;
        }

        /**
         * A directory holding a and b gives root, a, b, then null. A plain file gives itself, then
         * null.
         */
        public File step() {
            if (index < 0) {
                index = 0;
                return root;
            }
            if (children == null) {
                // Children are listed only on the second step. A null listing counts as empty.
                File[] listed = root.isDirectory() ? root.listFiles() : null;
                children = listed != null ? listed : new File[0];
            }
            return index < children.length ? children[index++] : null;
        }
    }

    /** Iterator of the walk; AbstractFileIterator drives it through its stack of states. */
    public static final class WalkIterator extends AbstractFileIterator<File> {
        public final ArrayDeque<WalkState> stack = new ArrayDeque<>();

        public WalkIterator(File start) {
            // A missing start leaves the stack empty, so the walk yields nothing.
            if (start.exists()) {
                stack.push(directoryState(start));
            }
        }

        public WalkState directoryState(File directory) {
            return new WalkState(directory);
        }
    }
}

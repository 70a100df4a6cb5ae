package path;

import java.util.ArrayList;
import java.util.List;

/** A file path held as its segments: PathUtils.createPath makes one from a string and normalizes it, PathUtils.addAll appends segments. */
public final class PathSpec {
    private final boolean absolute;
    private final List<String> segments = new ArrayList<>();

    public PathSpec(String path) {
        // Only a leading slash counts, so "a/b" stays relative even after more segments are added.
        absolute = path.startsWith("/");
        add(path);
    }

    private PathSpec(boolean absolute, List<String> segments) {
        this.absolute = absolute;
        this.segments.addAll(segments);
    }

    /** Appends the segments of part (empty ones between slashes are dropped). */
    public void add(String part) {
        // Leading, doubled and trailing slashes produce no segments. Example: "/a//b/" gives the
        // segments a and b.
        for (String segment : part.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
    }

    /** The same path without "." segments and with each ".." taking away the segment before it. */
    public PathSpec normalize() {
        List<String> out = new ArrayList<>();
        for (String segment : segments) {
            if (segment.equals(".")) {
                continue;
            }
            // A ".." takes away the segment before it unless that segment is itself a kept "..".
            // Example: "a/../.." becomes "..".
            if (segment.equals("..") && !out.isEmpty() && !out.get(out.size() - 1).equals("..")) {
                out.remove(out.size() - 1);
            } else if (!(segment.equals("..") && absolute)) {
                out.add(segment);
            }
        }
        return new PathSpec(absolute, out);
    }

    @Override
    public String toString() {
        String joined = String.join("/", segments);
        return absolute ? "/" + joined : joined;
    }
}

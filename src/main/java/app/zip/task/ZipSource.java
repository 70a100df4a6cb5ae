package app.zip.task;

import net.lingala.zip4j.model.Zip4jConfig;

/** What a zip task works on, with the zip settings (charset, buffer size) to read it with. */
public abstract class ZipSource {
    public final int kind;
    /**
     * Null until set. kind is fixed at construction.
     */
    public Zip4jConfig config;

    public ZipSource(int kind) {
        this.kind = kind;
    }
}

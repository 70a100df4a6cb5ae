package app.files;

/** A request for a file that a FileResolver answers. */
public class FileRequest {
}

package app.file;

public final class FileInfo {
    public String fileName;

    public String filePath;

    public long fileSize, createdTime, modifiedTime;

    @Override
    public final String toString() {
        return "FileInfo{"
                + "fileName="
                + this.fileName
                + "filePath="
                + this.filePath
                + "', mimeType='null'"
                + ", fileSize="
                + this.fileSize
                + '}';
    }
}

// Stand-in for an ad SDK internal (the queued event record that app.file.scan.ScanTask's kind 5 and app.task.BackgroundTask's mode 7 write), which no registry serves: it only carries the values.
package app.request;

public final class RequestInfo {
    public String id;
    public String title;
    public String text;
    public String category;
    public String source;
    public String format;
    public String extra;
    public String params;
    public String tag;
    public float scale;
    public int count;
    public boolean flag;
}

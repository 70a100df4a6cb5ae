package app.editor.callbacks;

import app.dispatch.BuilderAppender;
import app.image.io.StringDecoder;
import app.preview.PathUtils;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity.FilterCallback;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

public final class ProgressUpdateTask implements Runnable {

  public final FilterCallback host;
  public final int index;
  public final int total;

  public ProgressUpdateTask(FilterCallback self, int index, int total) {
    this.host = self;
    this.index = index;
    this.total = total;
  }

  @Override
  public final void run() {
    FilterCallback filterCallback = this.host;
    int i = this.index;
    int i2 = this.total;
    StringDecoder.decode("",
        "");
    // waits until no other thread holds the SyncLock class lock
    synchronized (SyncLock.class) {
    }
    int done = i + 1;
    int percent = (int) (done * 1.0f / i2 * 100.0f);
    StringBuilder builder;
    String key;
    if (LocaleManager.isContextRtl(filterCallback.host)) {
      builder = new StringBuilder();
      BuilderAppender.appendJoinedAndInt(i2, "KA==", "H1JjReBr", builder);
      BuilderAppender.appendJoinedAndInt(done, "Lw==", "EAXAmPKF", builder);
      key = "BCs2ZYj4";
    } else {
      builder = new StringBuilder();
      BuilderAppender.appendJoinedAndInt(done, "KA==", "JtLkZsqY", builder);
      BuilderAppender.appendJoinedAndInt(i2, "Lw==", "kxWBnSz9", builder);
      key = "TvOWDUhh";
    }
    String label = PathUtils.appendDecoded("KQ==", key, builder);
    filterCallback.host.progressHelper.setProgressWithMessage(percent, label);
    StringDecoder.decode("",
        "");
    StringDecoder.decode("", "");
    SyncLock.refresh();
  }
}

package app.image.io;

public interface ConvertListener {
  /**
   * @param err error code
   * @param ex exception
   */
  void onError(int err, Exception ex);

  /**
   * @param path output file path
   */
  void onSuccess(String path);

  /**
   * @param progress current progress
   */
  void onProgress(float progress);
}

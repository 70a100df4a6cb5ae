package app.velterix;

import app.dispatch.DispatchRunnable2;
import app.background.TaskRunnable2;
import app.export.DebugLog;

import app.image.io.StringDecoder;
import app.image.io.StorageHelper;
import app.image.io.ImageUriHelper;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.Gravity;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.ResultRunnable;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils3;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.task.BackgroundTask;

import events.DelayedRunnable;

import events.FinishShareEvent;

import app.dispatch2.CallbackDispatcher;
import app.dispatch.ErrorNotifier;
import app.dispatch.LambdaTask;
import org.greenrobot.eventbus.EventBus;
import app.util.AppStateFlags;
import app.json.JsonHelper;
import model.FileItem;

public final class ItemHolder extends AsyncTask<List<Uri>, Integer, List<Image>> {

    public final CallbackDispatcher callback;
    public final MainActivity activity;
    public final ProgressDialogHelper progressDialog;
    public String outputDir;
    public int imageCount;

    public ItemHolder(MainActivity activity, CallbackDispatcher listener) {
        StringDecoder.decode("", "");
        callback = listener;
        this.activity = activity;
        progressDialog = new ProgressDialogHelper(activity, Gravity.CENTER);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        progressDialog.showDialog(activity);
    }

    @Override
    public final void onPreExecute() {
    }

    public final String[] mimeWhitelist = {
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
    };

    @Override
    public final List doInBackground(List[] params) {
        List<Uri> uris = params[0];
        List<Image> resultList = new ArrayList();
        try {
            imageCount = uris.size();
            outputDir = StorageHelper.getInstance().getInternalImageDir()
                    + System.currentTimeMillis() + StringDecoder.decode("", "");
            File outputDirFile = new File(outputDir);
            if (!outputDirFile.exists()) {
                outputDirFile.mkdirs();
            }
            int index = 0;
            for (Uri uri : uris) {
                publishProgress(++index);
                Image image = ImageUriHelper.queryImageFromUri(activity, uri);
                StringDecoder.decode("", "");
                Objects.toString(image);
                synchronized (SyncLock.class) {
                }
                if (null == image || TextUtils.isEmpty(image.getPath())) {
                    StringDecoder.decode("", "");
                    Objects.toString(uri);
                    DebugLog.trace();
                    ContentResolver cr = activity.getContentResolver();
                    String type = cr.getType(uri);
                    if (!TextUtils.isEmpty(type)) {
                        if (!Arrays.asList(mimeWhitelist).contains(type)) {
                            ThreadUtil.post(new ErrorNotifier(28, this, type));
                            continue;
                        }
                    }
                    long nowInMs = System.currentTimeMillis();
                    String name = nowInMs + StringDecoder.decode("", "");
                    File toFile = ImageUriHelper.copyUriToFileWithRotation(activity, uri, outputDir, name);
                    if (null == toFile || toFile.length() <= 0) {
                        ThreadUtil.post(new BackgroundTask(this, 9));
                        continue;
                    }
                    image = new Image(nowInMs, name, toFile.getAbsolutePath(),
                            nowInMs, nowInMs);
                    image.setImgWidth(1);
                    image.setImgHeight(1);
                    image.setSize(toFile.length());
                    StringDecoder.decode("", "");
                    image.toString();
                    DebugLog.trace();
                }
                StringDecoder.decode("", "");
                image.toString();
                DebugLog.trace();
                if (image.getImgWidth() <= 0 || image.getImgHeight() <= 0) {
                    ThreadUtil.post(new TaskRunnable2(18, this, image));
                    continue;
                }
                File file = new File(image.getPath());
                StringDecoder.decode("", "");
                file.toString();
                DebugLog.trace();
                if (file.length() <= 0) {
                    ThreadUtil.post(new DispatchRunnable2(22, this, image));
                    continue;
                }
                StringDecoder.decode("", "");
                file.canRead();
                DebugLog.trace();
                if (!file.canRead()) {
                    File toFile = ImageUriHelper.copyUriToFileWithRotation(activity, uri, outputDir, file.getName());
                    if (null == toFile || toFile.length() <= 0) {
                        ThreadUtil.post(new LambdaTask(18, this, image));
                        continue;
                    }
                    image.setPath(toFile.getAbsolutePath());
                }
                String fp = image.getPath().toLowerCase();
                StringDecoder.decode("", "");
                DebugLog.trace();
                if (!fp.endsWith(StringDecoder.decode("", "")) &&
                        !fp.endsWith(StringDecoder.decode("", "")) &&
                        !fp.endsWith(StringDecoder.decode("", "")) &&
                        !fp.endsWith(StringDecoder.decode("", "")) &&
                        !fp.endsWith(StringDecoder.decode("", "")) &&
                        !fp.endsWith(StringDecoder.decode("", ""))) {
                    ThreadUtil.post(new ErrorNotifier(28, this, image));
                    continue;
                }
                StringDecoder.decode("", "");
                DebugLog.trace();
                resultList.add(image);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ThreadUtil.post(new DelayedRunnable(this, 1));
        }
        return resultList;
    }

    @Override
    public final void onProgressUpdate(Integer[] values) {
        int progress = values[0];
        int percent = (int) (progress * 1f / imageCount * 100f);
        final String message;
        if (LocaleManager.isContextRtl(activity)) {
            message = String.format(StringDecoder.decode("", ""), imageCount, progress);
        } else {
            message = String.format(StringDecoder.decode("", ""), progress, imageCount);
        }
        progressDialog.setProgressWithMessage(percent, message);
    }

    @Override
    public final void onPostExecute(List imageList) {
        progressDialog.dismissDialog();
        if (null != callback) {
            String dir = outputDir;
            int num = MainActivity.reloadAdCount;
            // The callback carries the activity that receives the new document
            MainActivity host = (MainActivity) callback.target;
            EventBus.getDefault().post(new FinishShareEvent());
            if (null == imageList || imageList.isEmpty()) {
                return;
            }
            try {
                FileItem item = new FileItem();
                SimpleDateFormat df = new SimpleDateFormat(host.getResources().getString(R.string.date_format));
                item.title = StringDecoder.decode("", "") + df.format(new Date());
                item.dateAdded = System.currentTimeMillis();
                item.dateModified = System.currentTimeMillis();
                item.selected = false;
                item.settingsJson = JsonHelper.defaultSettingsJson();
                item.order = 0;
                item.folder = dir;
                item.totalSize = FileUtils3.getTotalSize(imageList);
                item.pageCount = 4;
                item.pageSize = 12;
                item.imagesJson = JsonHelper.imagesToJson(imageList);
                AppStateFlags.processing = true;
                Thread thread = new Thread(new ResultRunnable(host, item));
                thread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.dispatch.StringUtils;
import app.file.scan.ThumbnailLoader;
import app.image.io.StringDecoder;
import app.json.JsonHelper;
import imageload.ImageOptions;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import model.FileItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class UpdateThumbnailTask implements Runnable {
    public final FragmentActivity activity;
    public final RelativeLayout container;
    public final TextView countText;
    public final ImageView thumbnail;
    public final int count;
    public final FileItem item;

    public UpdateThumbnailTask(FragmentActivity activity, RelativeLayout container, TextView countText, ImageView thumbnail, int photoCount, FileItem fileItem) {
        this.activity = activity;
        this.container = container;
        this.countText = countText;
        this.thumbnail = thumbnail;
        this.count = photoCount;
        this.item = fileItem;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        if (activity.isDestroyed() || activity.isFinishing() || this.container == null || this.countText == null || this.thumbnail == null) {
            return;
        }

        int photoCountValue;
        if (this.item.type == 2 || this.item.type == 4) {
            int countValue = this.count;
            photoCountValue = (countValue == 0) ? JsonHelper.getPageCount(this.item.settingsJson) : countValue;
        } else {
            photoCountValue = JsonHelper.jsonToImages(this.item.imagesJson).size();
        }

        if (photoCountValue < 0) {
            photoCountValue = 0;
        }

        String photoCountText = (photoCountValue > 999) ? StringDecoder.decode("", "") : "" + photoCountValue;

        this.countText.setText(photoCountText);
        if (this.item.isSelected) {
            this.container.setVisibility(View.VISIBLE);
        } else {
            this.container.setVisibility(View.GONE);
        }
        {
            WeakReference weakReferenceActivity = new WeakReference(this.activity);

            if (this.item.isSingle()) {
                ArrayList<Image> imageList = JsonHelper.jsonToImages(this.item.imagesJson);
                if (!imageList.isEmpty()) {
                    Image imgItem = imageList.get(0);
                    String imagePath = imgItem.getPath();
                    String endPath = imgItem.getEndPath();
                    if (!TextUtils.isEmpty(endPath) && StringUtils.fileExists(endPath)) {
                        imagePath = endPath;
                    }
                    if (weakReferenceActivity.get() != null) {
                        Activity mainActivity = (Activity) weakReferenceActivity.get();
                        com.bumptech.glide.Glide.get(mainActivity).getRequestManagerRetriever()
                                .get(mainActivity)
                                .load(imagePath)
                                .apply(ImageOptions.defaultOptions())
                                .into(this.thumbnail);
                    }
                }
            } else {
                if (weakReferenceActivity.get() != null) {
                    ThumbnailLoader.INSTANCE.showEntry(this.thumbnail, this.item, new NoOpItemListener(-1));
                }
            }
        }
    }
}

/*
 * Serves one zoomable page per image to a ViewPager. instantiateItem inflates a page, starts a
 * Glide load with a placeholder and a file-stamp signature, lets a listener hide the spinner when
 * the load ends, adds the page to the container and returns the page view as its key;
 * isViewFromObject matches that key by identity and destroyItem removes it. The list is held by
 * reference, so changes to it must be followed by notifyDataSetChanged.
 */
package app.picker.grid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.github.chrisbanes.photoview.PhotoView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PickerImagePreviewActivity;

import app.file.scan.FileCache;

import java.util.ArrayList;

public final class ImagePreviewPagerAdapter extends PagerAdapter {
    public PickerImagePreviewActivity activity;
    public ArrayList images;

    public ImagePreviewPagerAdapter(PickerImagePreviewActivity activity, ArrayList images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        return this.images.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int i) {
        PickerImagePreviewActivity pickerImagePreviewActivity = this.activity;
        // No root here, since the page is added to the container explicitly below.
        View inflate = View.inflate(pickerImagePreviewActivity, R.layout.preview_image_item, null);
        ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.loading_view);
        PhotoView photoView = (PhotoView) inflate.findViewById(R.id.photo_view);
        // Every entry must be an Image.
        String path = ((Image) this.images.get(i)).getPath();
        RequestBuilder request = (RequestBuilder) Glide.with(pickerImagePreviewActivity).load(path)
                .signature(new ObjectKey(FileCache.getFileStamp(path)));
        ((RequestBuilder) request.placeholder(R.drawable.ic_photo_default)).listener(new ProgressHidingListener(progressBar)).into(photoView);
        container.addView(inflate);
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}

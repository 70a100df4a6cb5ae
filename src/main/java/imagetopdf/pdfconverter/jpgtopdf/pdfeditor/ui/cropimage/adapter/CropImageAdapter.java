package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.chrisbanes.photoview.PhotoView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.EditImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class CropImageAdapter extends RecyclerView.Adapter {
    public ConcurrentHashMap<Integer, PhotoView> photoViews;
    public EditImageActivity activity;
    public ArrayList images;

    public final class PhotoPageHolder extends RecyclerView.ViewHolder {
        public PhotoView photoView = null;

        public PhotoPageHolder(View mainView) {
            super(mainView);
        }
    }

    @Override
    public final int getItemCount() {
        return images.size();
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PhotoView photoView = new PhotoView(viewGroup.getContext());
        photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        PhotoPageHolder photoPageHolder = new PhotoPageHolder(photoView);
        photoPageHolder.photoView = photoView;
        return photoPageHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder currentHolder, int selectPosition) {
        String path;
        PhotoPageHolder photoHolder = (PhotoPageHolder) currentHolder;
        try {
            Image image = (Image) images.get(selectPosition);
            String path2 = image.getPath();
            String endpath = image.getEndPath();
            if (TextUtils.isEmpty(endpath) || !new File(endpath).exists()) {
                path = path2;
            } else {
                path = endpath;
            }
            RequestBuilder request = (RequestBuilder) Glide.with(activity).load(path).placeholder(2131624003);
            PhotoView photoView = photoHolder.photoView;
            request.into(photoView);
            photoViews.put(selectPosition, photoView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

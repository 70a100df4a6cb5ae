package app.picker.grid;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adconfig.AdConfigHelper;
import app.image.io.StringDecoder;
import pagesizes.PageSize;

import com.bumptech.glide.Glide;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Adapter for image preview grid
 */
public final class ImagePreviewAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList images;
    public boolean showMargin;
    public int orientationMode;
    public int pageSize;

    /**
     * One page per image, laid out like the PDF page it becomes (page size, orientation, margin).
     * The preview shows the image itself, so the JPEG quality of the PDF plays no part here.
     */
    public ImagePreviewAdapter(Context context, ArrayList images, int quality, boolean showMargin, int pageSize, int orientationMode) {
        this.context = context;
        this.images = images;
        this.showMargin = showMargin;
        this.pageSize = pageSize;
        this.orientationMode = orientationMode;
    }

    public final class ImagePreviewViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public ImagePreviewViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        return images.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImagePreviewViewHolder imagePreviewViewHolder = (ImagePreviewViewHolder) holder;
        Context context = this.context;
        Image image = (Image) this.images.get(position);
        if (TextUtils.isEmpty(image.getPath())) {
            return;
        }
        try {
            float width = PageSize.SIZE_E.getWidth();
            float height = PageSize.SIZE_E.getHeight();
            int sizeIndex = this.pageSize;
            if (sizeIndex == 1) {
                width = PageSize.SIZE_E.getWidth();
                height = PageSize.SIZE_E.getHeight();
            } else if (sizeIndex == 0) {
                width = PageSize.SIZE_D.getWidth();
                height = PageSize.SIZE_D.getHeight();
            } else if (sizeIndex == 2) {
                width = PageSize.SIZE_F.getWidth();
                height = PageSize.SIZE_F.getHeight();
            } else if (sizeIndex == 3) {
                width = 708.66144f;
                height = 1000.62994f;
            } else if (sizeIndex == 4) {
                width = 498.89764f;
                height = 708.66144f;
            } else if (sizeIndex == 5) {
                width = PageSize.SIZE_B.getWidth();
                height = PageSize.SIZE_B.getHeight();
            } else if (sizeIndex == 6) {
                width = PageSize.SIZE_C.getWidth();
                height = PageSize.SIZE_C.getHeight();
            } else if (sizeIndex == 7) {
                width = 521.5748f;
                height = 841.8898f;
            } else if (sizeIndex == 8) {
                width = 240.94489f;
                height = 155.90552f;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            String path = image.getPath();
            String endPath = image.getEndPath();
            if (!TextUtils.isEmpty(endPath)) {
                if (new File(endPath).exists()) {
                    path = endPath;
                }
            }
            BitmapFactory.decodeFile(path, options);
            int[] imageSize = {options.outHeight, options.outWidth};
            boolean isLandscape = imageSize[1] > imageSize[0];
            int margin = this.showMargin ? 20 : 0;
            PageSize pageSize;
            if (sizeIndex == -1) {
                // Fit the image's aspect ratio to the default page width
                if (isLandscape) {
                    pageSize = new PageSize(0, PageSize.SIZE_E.getWidth(), (imageSize[0] * 1.0f / imageSize[1]) * PageSize.SIZE_E.getWidth());
                } else {
                    pageSize = new PageSize(0, PageSize.SIZE_E.getWidth(), PageSize.SIZE_E.getWidth() * (imageSize[0] * 1.0f / imageSize[1]));
                }
            } else if (this.orientationMode == 2) {
                pageSize = new PageSize(0, height - (margin * 2), width - (margin * 2));
            } else if (this.orientationMode == 1) {
                pageSize = new PageSize(0, width - (margin * 2), height - (margin * 2));
            } else if (isLandscape) {
                pageSize = new PageSize(0, height - (margin * 2), width - (margin * 2));
            } else {
                pageSize = new PageSize(0, width - (margin * 2), height - (margin * 2));
            }
            float width2 = pageSize.getWidth();
            float height2 = pageSize.getHeight();
            ScreenUtils.updateScreenSize(context);
            int screenWidth = ScreenUtils.screenWidth;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, (int) ((screenWidth / width2) * (height2 * 1.0f)));
            lp.topMargin = AdConfigHelper.dpToPxScaled(PdfApplication.getAppContext(), 10.0f);
            imagePreviewViewHolder.itemView.setLayoutParams(lp);

            LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) imagePreviewViewHolder.thumbnail.getLayoutParams();
            lp2.topMargin = AdConfigHelper.dpToPxScaled(PdfApplication.getAppContext(), margin);
            lp2.bottomMargin = AdConfigHelper.dpToPxScaled(PdfApplication.getAppContext(), margin);
            lp2.rightMargin = AdConfigHelper.dpToPxScaled(PdfApplication.getAppContext(), margin);
            lp2.leftMargin = AdConfigHelper.dpToPxScaled(PdfApplication.getAppContext(), margin);
            imagePreviewViewHolder.thumbnail.setLayoutParams(lp2);

            Glide.with(context).load(path).into(imagePreviewViewHolder.thumbnail);
        } catch (Exception exception) {
            exception.printStackTrace();
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            exception.getMessage();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_image_scanned, viewGroup, false);
        ImagePreviewViewHolder viewHolder = new ImagePreviewViewHolder(view);
        viewHolder.thumbnail = (ImageView) view.findViewById(R.id.split_image_thumbnail);
        return viewHolder;
    }
}

package app.picker.grid;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;
import app.imagecache.ImageCache;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PageListActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.EditImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.adapter.EditImageAdapter;

import java.util.ArrayList;

public final class ImageItemClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter owner;
    public final int position;

    public ImageItemClickListener(int position, PageListAdapter pageListAdapter, Image image) {
        this.type = 0;
        this.owner = pageListAdapter;
        this.position = position;
    }

    public ImageItemClickListener(EditImageAdapter editImageAdapter, int i) {
        this.type = 1;
        this.owner = editImageAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PageListAdapter pageListAdapter = (PageListAdapter) this.owner;
                int i = this.position;
                PageListActivity.SelectionCallback launcher = pageListAdapter.getCallback();
                if (launcher != null) {
                    AnalyticsEvents.logEventA0(pageListAdapter.getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    PageListActivity owner = pageListAdapter.getActivity();
                    PageListActivity.Companion companion = PageListActivity.Companion;
                    Intent intent = new Intent(owner, EditImageActivity.class);
                    ArrayList<Image> arrayList = owner.getPageImages();
                    ArrayList<Image> arrayList2 = ImageCache.images;
                    arrayList2.clear();
                    arrayList2.addAll(arrayList);
                    intent.putExtra(StringDecoder.decode("", ""), i);
                    intent.putExtra(StringDecoder.decode("", ""), (java.io.Serializable) (owner.getPdfInfo() == null ? null : Long.valueOf(owner.getPdfInfo().id)));
                    intent.putExtra(StringDecoder.decode("", ""), 3);
                    owner.startActivity(intent);
                    return;
                }
                return;
            default:
                EditImageAdapter editImageAdapter = (EditImageAdapter) this.owner;
                int i2 = this.position;
                EditImageActivity editImageActivity = editImageAdapter.activity;
                if (editImageActivity != null) {
                    editImageActivity.viewPager.setCurrentItem(i2);
                    return;
                }
                return;
        }
    }
}

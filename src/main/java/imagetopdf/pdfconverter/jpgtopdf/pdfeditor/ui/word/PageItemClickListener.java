package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word;

import android.view.View;
import android.widget.AdapterView;

import lib.android.wps.system.beans.pagelist.APageListView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.ToolsTaskRunnable;

public final class PageItemClickListener implements AdapterView.OnItemClickListener {
    public final APageListView listView;
    public final WPSViewerScrollHandleInter scrollHandle;

    public PageItemClickListener(APageListView listView, WPSViewerScrollHandleInter scrollHandle) {
        this.listView = listView;
        this.scrollHandle = scrollHandle;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        View pageListView = listView;
        WPSViewerScrollHandleInter viewerScrollHandleInter = scrollHandle;
        pageListView.postDelayed(new ToolsTaskRunnable(pageListView, i, 1, viewerScrollHandleInter), 500L);
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.fileimport;

import android.view.View;
import app.conversion.BaseFileFragment;
import app.preview.DispatchRunnable;
import app.ui.anim.ClickRunnable;
import app.util.SortConfig;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;

/**
 * File list of the import tool: shows the loading view while the files load, then the list,
 * the empty view, or (without file access) the permission layout.
 */
public class FileImportFragment extends BaseFileFragment {

    public View contentLayout;
    public View contentView;
    public View emptyView;
    public View errorView;
    public View listContainer;
    public View bottomBarLayout;
    public boolean permissionRequested;
    public SortConfig selectedItems = sorter;

    public final boolean u0() {
        return isReadyToLoad();
    }

    public final boolean isUiReady() {
        return isReadyToLoad();
    }

    /** The file list layout of the tools, which this list shares. */
    @Override
    public int getLayoutRes() {
        return imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R.layout.fragment_tools_files;
    }

    @Override
    public void loadData() {
        reloadData();
    }

    @Override
    public void reloadData() {
        ThreadUtil.runOnUiThread(new DispatchRunnable(this, 17));
        super.reloadData();
    }

    @Override
    public void hideLoadingView() {
        ThreadUtil.runOnUiThread(new ClickRunnable(this, 18));
    }

    @Override
    public void updateListView() {
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.task.ShareViewClickListener;
import adapters.PaperSizeAdapter;
import spreadsheet.model.ServiceBridge;
import app.listener.ActionClickListener2;
import ui.sheet.BaseDialog;
import app.background.ActionHandler;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.data.PaperSize;
import app.prefs2.AppSettings;

import java.util.Arrays;

public final class PaperSizeDialog extends BaseDialog {
    public FilterImageActivity activity;
    public PaperSize paperSize;
    public ActionHandler adapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558544);
        RecyclerView recyclerView = (RecyclerView) findViewById(2131363280);
        FilterImageActivity filterImageActivity = this.activity;
        recyclerView.setLayoutManager(new LinearLayoutManager(filterImageActivity, 1, false));
        PaperSize paperSize = this.paperSize;
        ServiceBridge serviceBridge = new ServiceBridge(this);
        PaperSizeAdapter paperSizeAdapter = new PaperSizeAdapter();
        paperSizeAdapter.items = Arrays.asList(PaperSize.A3, PaperSize.A4, PaperSize.A5, PaperSize.B4, PaperSize.B5);
        paperSizeAdapter.activity = filterImageActivity;
        paperSizeAdapter.bridge = serviceBridge;
        paperSizeAdapter.selected = paperSize;
        recyclerView.setAdapter(paperSizeAdapter);
        findViewById(2131363481).setOnClickListener(new ActionClickListener2(this, 8));
        findViewById(2131363595).setOnClickListener(new ShareViewClickListener(this, 5));
        boolean isDarkMode = AppSettings.get(getContext()).darkMode;
        applyTheme(getContext().getResources().getColor(2131100515), getContext().getResources().getColor(2131100512), isDarkMode, false);
    }

    public PaperSizeDialog(Context context) {
        super(context);
    }
}

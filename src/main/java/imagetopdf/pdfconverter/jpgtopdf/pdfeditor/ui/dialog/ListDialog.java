package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import adapters.ChoiceAdapter;
import ui.sheet.BaseDialog;
import callback.ResultHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import app.listener.TaggedCallback;
import app.prefs2.AppSettings;

public final class ListDialog extends BaseDialog {

    public Context context;
    public int selection;
    public ResultHolder binding;

    public ListDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this.context,
                LinearLayoutManager.VERTICAL,
                false
        );
        recyclerView.setLayoutManager(layoutManager);
        List<Integer> choices = Arrays.asList(-1, 0, 1, 2, 3, 4, 5, 6, 7, 8);
        TaggedCallback choiceCallback = new TaggedCallback(this, 12);
        ChoiceAdapter adapter = new ChoiceAdapter();
        adapter.items = choices;
        adapter.context = this.context;
        adapter.callback = choiceCallback;
        adapter.selection = this.selection;
        recyclerView.setAdapter(adapter);
        findViewById(R.id.com_facebook_device_auth_instructions).setOnClickListener(new ListCancelClickListener(this));
        findViewById(R.id.setting_privacy).setOnClickListener(new ListConfirmClickListener(this));
        AppSettings prefs = AppSettings.getInstance(this.getContext());
        boolean darkMode = prefs.darkMode;
        int bgColor = this.getContext().getResources().getColor(R.color.si);
        int textColor = this.getContext().getResources().getColor(R.color.s_);
        this.applyColors(bgColor, textColor, darkMode, false);
    }
}

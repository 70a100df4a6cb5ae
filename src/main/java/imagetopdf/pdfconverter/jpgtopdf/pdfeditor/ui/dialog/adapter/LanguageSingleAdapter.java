package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LanguageDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LanguageSelectListener;

public class LanguageSingleAdapter extends BaseAdapter {
    private Context context;
    private int mIndex;
    private String[] lang_list;
    private LanguageDialog.DialogCallback listener;

    public LanguageSingleAdapter(Context context, int index, String[] stringList) {
        this.mIndex = index;
        this.lang_list = stringList;
        this.context = context;
    }

    public int getCount() {
        return this.lang_list.length;
    }

    public Object getItem(int position) {
        return this.lang_list[position];
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        LinearLayout layout;
        RadioButton btn;
        TextView tv;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.dialog_lang_item_layout, null);
        }
        layout = (LinearLayout) view.findViewById(R.id.ll_lang_item);
        btn = (RadioButton) view.findViewById(R.id.rb_lang_item);
        tv = (TextView) view.findViewById(R.id.tv_lang_item);
        if (position == this.mIndex) {
            btn.setChecked(true);
        } else {
            btn.setChecked(false);
        }
        tv.setText(this.lang_list[position]);

        final int pos = position;

        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (LanguageSingleAdapter.this.listener != null) {
                    LanguageSelectListener selectListener = (LanguageSelectListener) LanguageSingleAdapter.this.listener;
                    selectListener.dialog.selected = pos;
                    selectListener.adapter.upData(pos);
                }

            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LanguageSingleAdapter.this.listener != null) {
                    LanguageSelectListener selectListener = (LanguageSelectListener) LanguageSingleAdapter.this.listener;
                    selectListener.dialog.selected = pos;
                    selectListener.adapter.upData(pos);
                }
            }
        });
        return view;
    }


    public void upData(int index) {
        this.mIndex = index;
        notifyDataSetChanged();

    }

    public void setOnListener(LanguageDialog.DialogCallback listener) {
        this.listener = listener;
    }


}

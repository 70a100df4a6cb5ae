package app.analytics;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.widget.Filter;

import model.FileItem;
import app.prefs2.AppSettings;
import app.conversion.BaseFileFragment;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class PdfSearchFilter extends Filter {
    public BaseFileFragment listener;
    public ArrayList items;
    public HashMap spanCache;

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Filter.FilterResults results = new Filter.FilterResults();
        boolean isEmptyQuery = TextUtils.isEmpty(charSequence);
        ArrayList items = this.items;
        HashMap spanCache = this.spanCache;

        if (isEmptyQuery) {
            results.values = items;
            results.count = items.size();
            spanCache.clear();
            return results;

        }

        ArrayList filteredItems = new ArrayList();
        spanCache.clear();
        Iterator<FileItem> iterator = items.iterator();

        while (iterator.hasNext()) {
            FileItem item = iterator.next();
            String name = item.name.trim();

            if (name.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                filteredItems.add(item);
                String name2 = item.name;
                int selectedTextColor = PdfApplication.getInstance().getResources().getColor(
                        AppSettings.getInstance(PdfApplication.getInstance()).darkMode
                                ? R.color.color_500EF8 : R.color.color_3578FD
                );
                SpannableStringBuilder obj = null;

                if (!TextUtils.isEmpty(name2) && !TextUtils.isEmpty(charSequence)) {
                    try {
                        SpannableStringBuilder spannableString = new SpannableStringBuilder(name2);
                        int startIndex = 0;

                        // Highlight every case-insensitive occurrence of the query
                        do {
                            if (name2.toLowerCase().indexOf(charSequence.toString().toLowerCase(), startIndex) < 0) {
                                obj = spannableString;
                                break;
                            }

                            BackgroundColorSpan span = new BackgroundColorSpan(selectedTextColor);
                            int indexOf = name2.toLowerCase().indexOf(charSequence.toString().toLowerCase(), startIndex);
                            spannableString.setSpan(
                                    span,
                                    indexOf,
                                    charSequence.length() + indexOf,
                                    17
                            );
                            startIndex = charSequence.length() + indexOf;
                        } while (true);

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
                if (obj != null) {
                    spanCache.put(item.name, obj);
                }
            } else if (spanCache.containsKey(item.id)) {
                spanCache.remove(item.id);
            }
        }

        results.values = filteredItems;
        results.count = filteredItems.size();
        return results;

    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults results) {
        BaseFileFragment fragment = this.listener;
        if (fragment != null) {
            ((FilterResultListener) fragment).onResults((ArrayList) results.values, this.spanCache);
        }
    }
}

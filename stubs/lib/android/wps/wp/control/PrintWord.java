// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the page view of a Word document: the text cut into pages in a page list.
package lib.android.wps.wp.control;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lib.android.wps.system.beans.pagelist.APageListItem;
import lib.android.wps.system.beans.pagelist.APageListView;

public class PrintWord {
    /** Characters per page. */
    public static final int PAGE_CHARS = 2500;

    public Object l;
    /** The page list (the same as listView). */
    public APageListView m;
    /** The handler and the callback it has posted for the page list. */
    public android.os.Handler a;
    public Runnable b;
    public Object o;
    public Object p;
    /** Size of all pages at zoom 1 (A4 pages one below the other). */
    public lib.android.wps.java.awt.Dimension extent;
    /** The stretches of pages laid out so far. */
    public final List<layout.LayoutRange> ranges = new ArrayList<>();
    /** Set once the pages are laid out again and drawn after a zoom. */
    public boolean ready;
    public boolean drawn;
    public final List<String> pages = new ArrayList<>();
    public final APageListView listView;

    public PrintWord(Context context, String text) {
        String rest = text == null ? "" : text;
        do {
            int end = Math.min(rest.length(), PAGE_CHARS);
            int nl = rest.lastIndexOf('\n', end);
            if (end < rest.length() && nl > PAGE_CHARS / 2) {
                end = nl + 1;
            }
            pages.add(rest.substring(0, end));
            rest = rest.substring(end);
        } while (!rest.isEmpty());
        listView = new APageListView(context);
        m = listView;
        extent = new lib.android.wps.java.awt.Dimension(Word.PAGE_WIDTH, Word.PAGE_HEIGHT * pages.size());
        listView.setBackgroundColor(Color.LTGRAY);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Object getItem(int position) {
                return pages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                APageListItem item = new APageListItem(parent.getContext(), position);
                TextView page = new TextView(parent.getContext());
                page.setBackgroundColor(Color.WHITE);
                page.setTextColor(Color.BLACK);
                int pad = 24;
                page.setPadding(pad, pad, pad, pad);
                page.setText(pages.get(position));
                item.addView(page);
                return item;
            }
        });
    }

    public APageListView getListView() {
        return listView;
    }

    public int getPageCount() {
        return pages.size();
    }

    /** Lays the pages out again (after a change of view mode or zoom). */
    public void refresh() {
        android.widget.ListAdapter adapter = listView.getAdapter();
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
        listView.requestLayout();
    }

    /** Lays the pages out again. */
    public void relayout() {
        refresh();
    }

    /** Lets go of the pages: the list shows nothing any more. */
    public void dispose() {
        listView.c();
        listView.setAdapter(null);
        ranges.clear();
    }

    /** Page index as laid out: A4 pages one below the other, with its text. */
    public layout.StrokePainter H(int index) {
        return new layout.StrokePainter(0, index * Word.PAGE_HEIGHT, Word.PAGE_WIDTH, Word.PAGE_HEIGHT, pages.get(index));
    }
}

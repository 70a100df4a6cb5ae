/*
 * Feeds a tabbed pager from prebuilt fragments and tab entries and remembers the fragment
 * currently shown. fragments and tabs must be assigned before the pager asks for its count, and
 * fragments needs at least as many entries as tabs.
 */
package app.picker.grid;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.data.TabEntity;

import java.util.ArrayList;

public final class TabFragmentAdapter extends FragmentStatePagerAdapter {
    public Fragment currentFragment;
    public ArrayList<Fragment> fragments;
    public ArrayList<TabEntity> tabs;

    @Override
    public final Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public final int getCount() {
        return this.tabs.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        // -2 is POSITION_NONE, so every notifyDataSetChanged drops and rebuilds all pages.
        return -2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.tabs.get(position).getTitle();
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object obj) {
        // Tracks the page the pager last made primary.
        this.currentFragment = (Fragment) obj;
        super.setPrimaryItem(container, position, obj);
    }

    public TabFragmentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}

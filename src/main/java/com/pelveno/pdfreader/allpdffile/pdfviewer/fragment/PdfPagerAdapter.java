/*
 * Supplies the home screen's tab fragments. The page count is the length of the given titles.
 * Position 1 gives favorites, 2 recent, 3 more, and 0 or any other position gives all files.
 * getItem makes a new fragment on each call, and FragmentStatePagerAdapter saves and restores the
 * pages' state.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class PdfPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * These positions must match the branches in getItem and the order of the titles array.
     */
    public static final int TAB_ALL_FILES = 0;
    public static final int TAB_FAVORITE  = 1;
    public static final int TAB_RECENTLY  = 2;
    public static final int TAB_MORE      = 3;
    private final CharSequence[] pageTitles;

    public PdfPagerAdapter(@NonNull FragmentManager fm, @NonNull CharSequence[] titles) {
        super(fm);
        pageTitles = titles;
    }

    @Override
    public int getCount() {
        // With fewer than 4 titles, the later tabs are never reached; with more than 4, each extra
        // page is an AllFileFragment.
        return pageTitles.length;
    }

    @Override
    public @NonNull Fragment getItem(int position) {
        return position == TAB_FAVORITE ? new FavoriteFragment() : position == TAB_RECENTLY ? new RecentlyFragment() : position == TAB_MORE ? new MoreFragment() : new AllFileFragment();
    }

    @Override
    public @Nullable CharSequence getPageTitle(int position) {
        // A position outside the titles array throws ArrayIndexOutOfBoundsException.
        return pageTitles[position];
    }

}

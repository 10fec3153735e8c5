package unnamed;

import androidx.viewpager.widget.ViewPager;

import study.danesh.sixth.List_fav;

/**
 * Restyles the favourites screen's tab buttons when a page is selected, by tap or by swipe.
 */
public final class FavPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final List_fav activity;

    public FavPageChangeListener(List_fav activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.selectTab(position);
    }
}

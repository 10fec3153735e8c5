/*
 * Shows favourites in two pages of a ViewPager, with the gam tab at page 0 and the nem tab at page
 * 1. One DbHelper is opened here and handed to both fragments through their database field, so
 * they share one open database that onDestroy closes. The two buttons jump to their page.
 * selectTab restyles the buttons so the chosen one stands out; it is called here for the first
 * page, and the pager gets a FavPageChangeListener that receives this activity.
 */
package study.danesh.sixth;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import unnamed.ActivitySetup;
import unnamed.DbHelper;
import unnamed.FavoriteFragment;
import unnamed.FavoriteListFragment;
import unnamed.FavPageChangeListener;
import unnamed.FavPagerAdapter;
import unnamed.FragmentBaseActivity;
import unnamed.ResourceColors;
import unnamed.ValueObserver;

public class List_fav extends FragmentBaseActivity {
    public ViewPager viewPager;
    public Button gamTab;
    public Button nemTab;
    public static final int DEFAULT_TAB = 0;
    public FavoriteListFragment firstFragment;
    public FavoriteFragment secondFragment;
    public DbHelper dbHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_fav);

        ActivitySetup.apply(this);
        Window window = this.getWindow();
        Drawable background = this.getDrawable(R.drawable.toolbar_bg);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ResourceColors.getColor(this, android.R.color.transparent));
        window.setNavigationBarColor(ResourceColors.getColor(this, android.R.color.transparent));
        window.setBackgroundDrawable(background);

        dbHelper = new DbHelper(getBaseContext());
        dbHelper.openOrCopyDatabase();

        viewPager = findViewById(R.id.viewPager);
        gamTab = findViewById(R.id.btnGam);
        nemTab = findViewById(R.id.btnNem);

        gamTab.setOnClickListener(view -> viewPager.setCurrentItem(0));
        nemTab.setOnClickListener(view -> viewPager.setCurrentItem(1));

        findViewById(R.id.back).setOnClickListener(view -> finish());

        viewPager.addOnPageChangeListener(new FavPageChangeListener(this));

        FavPagerAdapter adapter = new FavPagerAdapter(fragmentController.host.fragmentManager);

        firstFragment = new FavoriteListFragment();
        secondFragment = new FavoriteFragment();

        // Assigned before the pager is given the adapter, so each fragment has the helper before
        // the pager attaches it.
        firstFragment.database = dbHelper;
        secondFragment.database = dbHelper;

        // Adding order sets page order: firstFragment becomes page 0 and secondFragment page 1,
        // matching the tab buttons.
        adapter.fragments.add(firstFragment);
        adapter.fragments.add(secondFragment);

        viewPager.setAdapter(adapter);
        // With two pages and a limit of 2, neither page is released when the other is shown.
        viewPager.setOffscreenPageLimit(2);

        // Start with gam tab selected.
        viewPager.setCurrentItem(DEFAULT_TAB);
        // The buttons are styled directly so they match page 0 from the start.
        selectTab(DEFAULT_TAB);
        getBackDispatcher().addCallback(this, new ValueObserver(this, 4));

    }

    @Override
    public final void onDestroy() {
        if (dbHelper != null) {
            dbHelper.close();
        }
        super.onDestroy();
    }

    public final void selectTab(int index) {
        // Only 1 selects the nem tab; any other index, including 0, selects the gam tab. The
        // selected button gets the selected background, white text and full opacity; the other
        // gets the unselected background, muted text and 0.65 opacity.
        if (index == 1) {
            nemTab.setBackgroundResource(R.drawable.bg_fav_tab_selected);
            nemTab.setTextColor(Color.WHITE);
            nemTab.setAlpha(1f);

            gamTab.setBackgroundResource(R.drawable.bg_fav_tab_unselected);
            gamTab.setTextColor(Color.parseColor("#4F6F66"));
            gamTab.setAlpha(0.65f);
        } else {
            gamTab.setBackgroundResource(R.drawable.bg_fav_tab_selected);
            gamTab.setTextColor(Color.WHITE);
            gamTab.setAlpha(1f);

            nemTab.setBackgroundResource(R.drawable.bg_fav_tab_unselected);
            nemTab.setTextColor(Color.parseColor("#4F6F66"));
            nemTab.setAlpha(0.65f);
        }
    }

}

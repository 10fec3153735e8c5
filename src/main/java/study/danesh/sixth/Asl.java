/*
 * Builds the main menu screen: a grid of ten tiles whose labels and icons come from the parallel
 * Title and imag arrays, a side drawer with a header and six entries, a one-time guide dialog, and
 * a back-press handler. The purchase flag from the "purchase" preferences decides the fifth tile,
 * and the same flag goes to the grid's click listener. Dialog references are kept in fields so
 * onDestroy can close any that are still showing.
 */
package study.danesh.sixth;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import unnamed.BaseActivity;
import unnamed.DrawerAdapter;
import unnamed.GridItemClickListener;
import unnamed.ItemClickDispatcher;
import unnamed.MenuClickListener;
import unnamed.NetworkAdapter;
import unnamed.ResourceColors;
import unnamed.ValueObserver;

public class Asl extends BaseActivity implements Animation.AnimationListener{
    public static final int DEFAULT_ITEM = 0;
    public Dialog aDialog;
    public Dialog mainDialog;
    public DrawerLayout drawerLayout;
    public Animation animation;
    public TextView text;
    public String versionName;
    public int[] listViewIcons;
    public String[] listViewItems;
    public Toast toast;
    public View layout;
    /**
     * Title and imag are parallel, so index i of each describes the same tile and both must keep
     * ten entries in the same order. As instance fields, each new screen starts from these values
     * before onCreate rewrites index 4.
     */
    public final String[] Title = {"گام به گام", "نمونه سوالات", "آخرین مطالعه", "تنظیمات",
            "ارتقا", "علاقه مندی ها", "جستجو", "توضیحات", "دیگر برنامه ها","تماس با ما"};
    public final int[] imag={R.drawable.c_book,R.drawable.c_test,R.drawable.ilast,
            R.drawable.c_sett,R.drawable.iupgrade,R.drawable.fav_sure,R.drawable.isearch,
            R.drawable.c_guide,R.drawable.c_apps,R.drawable.c_contact};

    /**
     * A showing dialog is dismissed but its reference is kept; one that is not showing is dropped
     * by setting the field to null.
     */
    public final void dismissDialog() {
        if (mainDialog != null) {
            if (mainDialog.isShowing()) {
                mainDialog.dismiss();
            } else {
                mainDialog = null;
            }
        }
    }
    @Override
    public final void onDestroy() {
        dismissDialog();
        // Closing the dialog before super.onDestroy keeps its window from outliving the activity;
        // the field is cleared either way.
        if (aDialog != null) {
            if (aDialog.isShowing()) {
                aDialog.dismiss();
            }
            aDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asli);
        //نمایش 10 گرید در صفحه اصلی --------------------------------------------------
        SharedPreferences p = getSharedPreferences("purchase", MODE_PRIVATE);
        // A missing preference reads as false, so without a stored purchase the upgrade tile is
        // shown.
        boolean isPurchased = p.getBoolean("isPurchased", false);
        NetworkAdapter gridAdapter = new NetworkAdapter(this, Title, imag);
        GridView grid =  findViewById(R.id.network);
        grid.setAdapter(gridAdapter);
        Window window = this.getWindow();
        Drawable background = getDrawable(R.drawable.toolbar_bg);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(ResourceColors.getColor(this, android.R.color.transparent));
        window.setNavigationBarColor(ResourceColors.getColor(this, android.R.color.transparent));
        window.setBackgroundDrawable(background);
        //استفاده از یک کلید سراسری برای نمایش خرید
        if (isPurchased){
            Title[4] = "اشتراک گذاری";
            imag[4] = R.drawable.c_share;
        } else {
            Title[4] = "ارتقا";
            imag[4] = R.drawable.iupgrade;
        }

        grid.setOnItemClickListener(new GridItemClickListener(this, isPurchased));

        //نمایش منو همبرگر
        final ListView drawerListView = findViewById(R.id.lst);
        ViewGroup headerView = (ViewGroup) getLayoutInflater().inflate(R.layout.ras, drawerListView, false);
        // Passing false for isSelectable keeps the header from reacting to taps; it still takes
        // list position 0, so drawer entries start at position 1.
        drawerListView.addHeaderView(headerView, null, false);

        // listViewIcons and listViewItems are parallel six-entry arrays, filled before the drawer
        // adapter, which receives this activity, is built.
        listViewIcons = new int[]{R.drawable.d_mat, R.drawable.m_book, R.drawable.m_share, R.drawable.m_app, R.drawable.d_exit, R.drawable.m_version};
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the package lookup failed, versionName is still null and the last entry reads "نسخه
        // null".
        listViewItems = new String[]{ "قرآن گویا", "فارسی گویا", "اشتراک گذاری", "دیگر برنامه ها", "خروج","نسخه " + versionName};
        DrawerAdapter drawerAdapter = new DrawerAdapter(this, getApplicationContext());
        drawerListView.setAdapter(drawerAdapter);
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerListView.setOnItemClickListener(new ItemClickDispatcher(1, this));
        final ImageView burgermenu =  findViewById(R.id.hamMenu);
        burgermenu.setOnClickListener(new MenuClickListener(this, 0));
        SharedPreferences prefs = getSharedPreferences("first_key", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        boolean startedBefore = prefs.getBoolean("bool_key", false);

        if (!startedBefore) {
            // commit() writes the flag synchronously before the dialog is shown, so the guide
            // appears only while the flag is absent.
            editor.putBoolean("bool_key", true).commit();

            //show alert
            aDialog = new Dialog(this, R.style.custom_window);
            aDialog.setContentView(R.layout.alertfirst);
            aDialog.setTitle("راهنمای برنامه");
            aDialog.show();
            Button btnOne = aDialog.findViewById(R.id.btnOne);
            btnOne.setOnClickListener(new MenuClickListener(this, 1));
        }
        // Each screen registers a ValueObserver with its own number: 0 here, 1 on Contact, and 3
        // to 6 on the list screens.
        getBackDispatcher().addCallback(this, new ValueObserver(this, 0));

    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}

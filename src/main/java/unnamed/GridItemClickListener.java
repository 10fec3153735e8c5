/*
 * Picks the action by the tapped position alone; the purchased flag only changes slot 4, which
 * otherwise falls through to SCREENS like the other slots.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import study.danesh.sixth.Apps;
import study.danesh.sixth.Asl;
import study.danesh.sixth.Contact;
import study.danesh.sixth.List_fav;
import study.danesh.sixth.Litem;
import study.danesh.sixth.NemItem;
import study.danesh.sixth.Promote;
import study.danesh.sixth.R;
import study.danesh.sixth.Rah;
import study.danesh.sixth.Search;
import study.danesh.sixth.Sett;
import study.danesh.sixth.pdfNem;
import study.danesh.sixth.pdfVi;

/**
 * The main grid's clicks: each slot opens its screen. Slot 2 reopens the last study that the
 * readers recorded under "shpre"; slot 4 shares the app once purchased, else opens the upgrade.
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Indexed by grid position; slot 2 is null because that tap is handled before this array is
     * read.
     */
    private static final Class[] SCREENS = {Litem.class, NemItem.class, null, Sett.class,
            Promote.class, List_fav.class, Search.class, Rah.class, Apps.class, Contact.class};

    public final Asl activity;
    /**
     * Fixed at construction, so a purchase made while this listener lives does not change slot 4
     * until a new listener is built.
     */
    public final boolean purchased;

    public GridItemClickListener(Asl activity, boolean purchased) {
        this.activity = activity;
        this.purchased = purchased;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 4 && purchased) {
            // The drawer's share row (position 3 after its header) sends the app's link.
            new ItemClickDispatcher(1, activity).onItemClick(null, null, 3, 0);
        } else if (position == 2) {
            SharedPreferences prefs = activity.getSharedPreferences("shpre", Context.MODE_PRIVATE);
            boolean lesson = prefs.getBoolean("salina", false);
            // salina picks both the key and the reader: true reads lastPdfId and opens pdfVi,
            // false reads lastPdfNi and opens pdfNem.
            String last = prefs.getString(lesson ? "lastPdfId" : "lastPdfNi", null);
            // With nothing recorded, a custom toast is built through the activity's layout, text
            // and toast fields, and no screen opens.
            if (last == null) {
                activity.layout = activity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.custom_toast_layout));
                activity.text = activity.layout.findViewById(R.id.text);
                activity.text.setText("هنوز مطالعه ای ثبت نشده است");
                activity.toast = new Toast(activity.getApplicationContext());
                activity.toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                activity.toast.setDuration(Toast.LENGTH_LONG);
                activity.toast.setView(activity.layout);
                activity.toast.show();
                return;
            }
            Intent intent = new Intent(activity, lesson ? pdfVi.class : pdfNem.class);
            intent.putExtra("id", last);
            // The reader is told it came from the last study only when the lesson reader was
            // chosen.
            intent.putExtra("openFromLastStudy", lesson);
            activity.startActivity(intent);
        } else if (position >= 0 && position < SCREENS.length) {
            activity.startActivity(new Intent(activity, SCREENS[position]));
        }
    }
}

package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import study.danesh.sixth.List_Nem;
import study.danesh.sixth.List_jozha;
import study.danesh.sixth.List_page;
import study.danesh.sixth.Litem;
import study.danesh.sixth.NemItem;
import study.danesh.sixth.R;
import study.danesh.sixth.Search;

/**
 * One adapter for several list screens. kind picks the getView branch, and source must be the
 * screen type that branch casts it to, or binding throws ClassCastException.
 */
public final class ItemAdapter extends SimpleAdapter
{
    // selects which screen this adapter serves and how its rows are bound
    public final int kind;
    public final Object source;

    /**
     * Inflates row_ayat rows; kind and source come from the caller and must agree.
     */
    public ItemAdapter(Object searchActivity, Context context, ArrayList arrayList, String[] strArr, int[] iArr, int i) {
        super(context, arrayList, R.layout.row_ayat, strArr, iArr);
        this.kind = i;
        this.source = searchActivity;
    }

    /**
     * Same as above but inflates gridvi rows.
     */
    public ItemAdapter(BaseActivity searchActivity, Context context, ArrayList arrayList, String[] strArr, int[] iArr, int i) {
        super(context, arrayList, R.layout.gridvi, strArr, iArr);
        this.kind = i;
        this.source = searchActivity;
    }


    /**
     * The first Search becomes the source and the second the Context; kind is fixed at 5.
     */
    public ItemAdapter(Search Search, Search look, ArrayList arrayList, String[] strArr, int[] iArr) {
        super(look, arrayList, R.layout.row_search, strArr, iArr);
        this.kind = 5;
        this.source = Search;
    }

    @Override
    public final View getView(final int position, View view, final ViewGroup parent) {
        // flag 128 keeps the screen on while the list is shown
        switch (this.kind) {
            case 0:
                // super.getView binds the from/to columns first; the code below only overrides
                // images, fonts and backgrounds.
                final View view3 = super.getView(position, view, parent);
                final List_Nem nem = (List_Nem) this.source;
                final HashMap<String, Object> nemRow = (HashMap<String, Object>) nem.items.get(position);
                SharedPreferences prefs3 = nem.getApplicationContext().getSharedPreferences("Sett", 0);
                final ImageView fav3 = (ImageView) view3.findViewById(R.id.fav_sure);
                // Each row needs a "fav" entry; anything but the string "1" shows the empty star.
                fav3.setImageResource(nemRow.get("fav").toString().equals("1") ?
                        R.drawable.btn_star_on : R.drawable.btn_star_off);
                // Each screen passes its own code to ClickHandler: 1 here, then 2, 3, 5 and 6.
                fav3.setOnClickListener(new ClickHandler(this , 1 , nemRow));
                final TextView storyman3 = (TextView) view3.findViewById(R.id.storyman);
                storyman3.setTypeface(nem.typeface);
                // A missing setting counts as true, so the screen stays on unless false was
                // stored. The flag is added on every bind and never cleared here.
                if (prefs3.getBoolean("silent?", true)) {
                    nem.getWindow().addFlags(128);
                }
                // The last two rows get a special background. With one item only row 0 qualifies;
                // with two, both do.
                if (position == nem.items.size() - 1 || position == nem.items.size() - 2) {
                    view3.setBackgroundResource(R.drawable.lstspecial);
                } else {
                    // Other rows alternate: even positions get lstone, odd ones lsttwo.
                    if (position % 2 == 0) {
                        view3.setBackgroundResource(R.drawable.lstone);
                    } else {
                        view3.setBackgroundResource(R.drawable.lsttwo);
                    }
                }
                return view3;
            case 1:
                final View view2 = super.getView(position, view, parent);
                final List_jozha list_jozha = (List_jozha) this.source;
                final HashMap<String, Object> jozhaRow = (HashMap<String, Object>) list_jozha.items.get(position);
                // The prefs field is reloaded on every bind.
                list_jozha.prefs = list_jozha.getApplicationContext().getSharedPreferences("Sett", Context.MODE_PRIVATE);
                final SharedPreferences pref = list_jozha.getSharedPreferences("purchase" , 0);
                boolean purchased = pref.getBoolean("isPurchased" , false);
                final ImageView fav2 = (ImageView) view2.findViewById(R.id.fav_sure);
                // Unless a purchase is recorded, only positions 0 to 2 get a working star; later
                // rows show a lock.
                if (purchased || position <= 2 ) {
                    fav2.setImageResource(jozhaRow.get("fav").toString().equals("1") ? R.drawable.btn_star_on : R.drawable.btn_star_off);
                    fav2.setOnClickListener(new ClickHandler(this, 2, jozhaRow));
                } else {
                    fav2.setImageResource(R.drawable.lock);
                    // Clearing the listener matters because a recycled row may still carry a
                    // handler from an unlocked position.
                    fav2.setOnClickListener(null);
                }
                final TextView storyman2 = (TextView)view2.findViewById(R.id.storyman);
                storyman2.setTypeface(list_jozha.typeface);
                if (list_jozha.prefs.getBoolean("silent?", true)) {
                    list_jozha.getWindow().addFlags(128);
                }
                if (position % 2 == 0) {
                    view2.setBackgroundResource(R.drawable.lstone);
                } else {
                    view2.setBackgroundResource(R.drawable.lsttwo);
                }
                return view2;
            case 2:
                final View view4 = super.getView(position, view, parent);
                final List_page list_page = (List_page) this.source;
                final HashMap<String, Object> pageRow = (HashMap<String, Object>) list_page.items.get(position);
                list_page.prefs = list_page.getApplicationContext().getSharedPreferences("Sett", 0);
                final ImageView fav4 = (ImageView) view4.findViewById(R.id.fav_sure);
                fav4.setImageResource(pageRow.get("fav").toString().equals("1") ?
                        R.drawable.btn_star_on : R.drawable.btn_star_off);
                fav4.setOnClickListener(new ClickHandler(this, 3, pageRow));
                final TextView storyman4 = (TextView) view4.findViewById(R.id.storyman);
                storyman4.setTypeface(list_page.typeface);
                if (list_page.prefs.getBoolean("silent?", true)) {
                    list_page.getWindow().addFlags(128);
                }
                if (position % 2 == 0) {
                    view4.setBackgroundResource(R.drawable.lstone);
                } else {
                    view4.setBackgroundResource(R.drawable.lsttwo);
                }
                return view4;
            case 3:
                final View view5 = super.getView(position, view, parent);
                final Litem litem = (Litem) this.source;
                final ImageView imgNet2 = (ImageView) view5.findViewById(R.id.imgNet);
                // icons needs an entry for every list position, or this index throws.
                imgNet2.setImageResource(litem.icons[position]);
                return view5;
            case 4:
                final View view6 = super.getView(position, view, parent);
                final NemItem nemItem = (NemItem) this.source;
                final ImageView imgNet3 = (ImageView) view6.findViewById(R.id.imgNet);
                imgNet3.setImageResource(nemItem.icons[position]);
                return view6;
            case 5:
                final View view7 = super.getView(position, view, parent);
                final TextView textView2 = (TextView) view7.findViewById(R.id.storyman2);
                final Search agooyi2 = (Search) this.source;
                // Rows from the "nes" table also show the page, e.g. sea 4, name A, page 12 gives
                // "4-A-12"; a missing value prints as "null".
                if ("nes".equals(agooyi2.dbTable)) {
                    textView2.setText(
                            agooyi2.results.get(position).get("sea")
                                    + "-"
                                    + agooyi2.results.get(position).get("name")
                                    + "-"
                                    + agooyi2.results.get(position).get("page")
                    );
                } else {
                    textView2.setText(
                            agooyi2.results.get(position).get("sea")
                                    + "-"
                                    + agooyi2.results.get(position).get("name")
                    );
                }
                SharedPreferences pref2 = agooyi2.getSharedPreferences("Sett", 0);
                if (pref2.getBoolean("silent?", true)) {
                    agooyi2.getWindow().addFlags(128);
                }
                if (position % 2 == 0) {
                    // The background goes on the text view, not the whole row.
                    textView2.setBackgroundResource(R.drawable.lstone);
                } else {
                    textView2.setBackgroundResource(R.drawable.lsttwo);
                }
                return view7;
            case 6:
                final FavoriteListFragment favoriteListFragment = (FavoriteListFragment) this.source;
                final HashMap<String, Object> favoriteRow = (HashMap<String, Object>) favoriteListFragment.favorites.get(position);
                final View view8 = super.getView(position, view, parent);
                final ImageView fav = (ImageView) view8.findViewById(R.id.fav_sure);
                favoriteListFragment.prefs = favoriteListFragment.getHostActivity().getApplicationContext().getSharedPreferences("Sett", 0);
                fav.setImageResource(favoriteRow.get("fav").toString().equals("1") ?
                        R.drawable.btn_star_on : R.drawable.btn_star_off);
                fav.setOnClickListener(new ClickHandler(this, 5, favoriteRow));
                final TextView storyman = (TextView) view8.findViewById(R.id.storyman);
                storyman.setTypeface(favoriteListFragment.typeface);
                storyman.setText(
                        favoriteRow.get("sea")
                                + "-"
                                + favoriteRow.get("name")
                                + "-"
                                + favoriteRow.get("page")
                );
                if (favoriteListFragment.prefs.getBoolean("silent?", true)) {
                    favoriteListFragment.getHostActivity().getWindow().addFlags(128);
                }
                if (position % 2 == 0) {
                    view8.setBackgroundResource(R.drawable.lstone);
                } else {
                    view8.setBackgroundResource(R.drawable.lsttwo);
                }
                return view8;
            // Every kind not listed above, including unknown values, is treated as a
            // FavoriteFragment.
            default:
                final FavoriteFragment favoriteFragment = (FavoriteFragment) this.source;
                final HashMap<String, Object> favRow = favoriteFragment.favorites.get(position);
                final View view9 = super.getView(position, view, parent);
                final ImageView fav5 = (ImageView) view9.findViewById(R.id.fav_sure);
                favoriteFragment.prefs = favoriteFragment.getHostActivity().getApplicationContext().getSharedPreferences("Sett", 0);
                fav5.setImageResource(favRow.get("fav").toString().equals("1") ?
                        R.drawable.btn_star_on : R.drawable.btn_star_off);
                fav5.setOnClickListener(new ClickHandler(this, 6, favRow));
                final TextView storyman5 = (TextView) view9.findViewById(R.id.storyman);
                // No page part here, unlike kind 6.
                storyman5.setText(favRow.get("sea") + "-" + favRow.get("name"));
                storyman5.setTypeface(favoriteFragment.typeface);
                if (favoriteFragment.prefs.getBoolean("silent?", true)) {
                    favoriteFragment.getHostActivity().getWindow().addFlags(128);
                }
                if (position % 2 == 0) {
                    view9.setBackgroundResource(R.drawable.lstone);
                } else {
                    view9.setBackgroundResource(R.drawable.lsttwo);
                }
                return view9;
        }
    }
}

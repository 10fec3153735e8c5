/*
 * Binds rows for several list screens through one SimpleAdapter, choosing the screen by kind. Each
 * branch lets SimpleAdapter fill the row from its map. It then casts source to that screen's type
 * and reads its items, typeface and the "Sett" preferences to set a favourite star, font and
 * alternating background. Star taps go to a ClickHandler built with this adapter, a numeric code
 * and the row map. The kind given at construction must match the type of source, or the cast in
 * getView throws ClassCastException.
 */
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

public final class ItemAdapter extends SimpleAdapter
{
    // selects which screen this adapter serves and how its rows are bound
    public final int kind;
    /**
     * The screen or fragment whose row list, typeface and window getView reads; its runtime type
     * must fit the case chosen by kind.
     */
    public final Object source;

    /**
     * Uses the row_ayat layout. The overload is chosen at compile time, so a caller whose argument
     * has static type BaseActivity reaches the gridvi constructor instead.
     */
    public ItemAdapter(Object source, Context context, ArrayList data, String[] from, int[] to, int kind) {
        super(context, data, R.layout.row_ayat, from, to);
        this.kind = kind;
        this.source = source;
    }

    /**
     * Grid layout variant; kind still comes from the caller, so it must name a case whose cast
     * accepts this BaseActivity.
     */
    public ItemAdapter(BaseActivity source, Context context, ArrayList data, String[] from, int[] to, int kind) {
        super(context, data, R.layout.gridvi, from, to);
        this.kind = kind;
        this.source = source;
    }


    /**
     * The Search screen serves as both data owner and Context; kind is fixed at 5 so rows bind
     * through the search-result branch.
     */
    public ItemAdapter(Search source, Search context, ArrayList data, String[] from, int[] to) {
        super(context, data, R.layout.row_search, from, to);
        this.kind = 5;
        this.source = source;
    }

    /**
     * super.getView inflates or reuses the row and copies mapped values into the to views; each
     * branch then overwrites or adds to that result. Because views are recycled, every branch sets
     * the star image and background on each call rather than only on new views.
     */
    @Override
    public final View getView(final int position, View view, final ViewGroup parent) {
        // flag 128 keeps the screen on while the list is shown
        switch (this.kind) {
            case 0:
                final View nemView = super.getView(position, view, parent);
                final List_Nem nem = (List_Nem) this.source;
                // Rows are expected to hold a "fav" entry; its string form "1" shows the filled
                // star and anything else the empty one, while a missing entry throws
                // NullPointerException at toString.
                final HashMap<String, Object> nemRow = (HashMap<String, Object>) nem.items.get(position);
                SharedPreferences nemPrefs = nem.getApplicationContext().getSharedPreferences("Sett", Context.MODE_PRIVATE);
                final ImageView nemStar = nemView.findViewById(R.id.fav_sure);
                nemStar.setImageResource(nemRow.get("fav").toString().equals("1") ?
                        R.drawable.btn_star_on : R.drawable.btn_star_off);
                nemStar.setOnClickListener(new ClickHandler(this , 1 , nemRow));
                final TextView nemStoryman = nemView.findViewById(R.id.storyman);
                nemStoryman.setTypeface(nem.typeface);
                // silent? defaults to true, so the keep-screen-on flag is added unless the setting
                // was stored as false; nothing here clears the flag.
                if (nemPrefs.getBoolean("silent?", true)) {
                    nem.getWindow().addFlags(128);
                }
                // The last two rows share a special background; e.g. with 10 items, positions 8
                // and 9 get lstspecial, and earlier even and odd positions alternate lstone and
                // lsttwo.
                if (position == nem.items.size() - 1 || position == nem.items.size() - 2) {
                    nemView.setBackgroundResource(R.drawable.lstspecial);
                } else {
                    if (position % 2 == 0) {
                        nemView.setBackgroundResource(R.drawable.lstone);
                    } else {
                        nemView.setBackgroundResource(R.drawable.lsttwo);
                    }
                }
                return nemView;
            case 1:
                final View jozhaView = super.getView(position, view, parent);
                final List_jozha list_jozha = (List_jozha) this.source;
                final HashMap<String, Object> jozhaRow = (HashMap<String, Object>) list_jozha.items.get(position);
                // The fetched preferences are stored on the screen itself, replacing its prefs
                // field on every bind.
                list_jozha.prefs = list_jozha.getApplicationContext().getSharedPreferences("Sett", Context.MODE_PRIVATE);
                final SharedPreferences pref = list_jozha.getSharedPreferences("purchase" , 0);
                boolean purchased = pref.getBoolean("isPurchased" , false);
                final ImageView jozhaStar = jozhaView.findViewById(R.id.fav_sure);
                // Without a stored purchase only positions 0 to 2 are usable; from position 3 on,
                // the star becomes a lock.
                if (purchased || position <= 2 ) {
                    jozhaStar.setImageResource(jozhaRow.get("fav").toString().equals("1") ? R.drawable.btn_star_on : R.drawable.btn_star_off);
                    jozhaStar.setOnClickListener(new ClickHandler(this, 2, jozhaRow));
                } else {
                    jozhaStar.setImageResource(R.drawable.lock);
                    // Clearing the listener matters because a recycled row may still carry the
                    // ClickHandler from an earlier unlocked position.
                    jozhaStar.setOnClickListener(null);
                }
                final TextView jozhaStoryman = jozhaView.findViewById(R.id.storyman);
                jozhaStoryman.setTypeface(list_jozha.typeface);
                if (list_jozha.prefs.getBoolean("silent?", true)) {
                    list_jozha.getWindow().addFlags(128);
                }
                // Even positions get lstone and odd ones lsttwo, e.g. position 4 lstone and
                // position 5 lsttwo.
                if (position % 2 == 0) {
                    jozhaView.setBackgroundResource(R.drawable.lstone);
                } else {
                    jozhaView.setBackgroundResource(R.drawable.lsttwo);
                }
                return jozhaView;
            case 2:
                final View pageView = super.getView(position, view, parent);
                final List_page list_page = (List_page) this.source;
                final HashMap<String, Object> pageRow = (HashMap<String, Object>) list_page.items.get(position);
                list_page.prefs = list_page.getApplicationContext().getSharedPreferences("Sett", Context.MODE_PRIVATE);
                final ImageView pageStar = pageView.findViewById(R.id.fav_sure);
                pageStar.setImageResource(pageRow.get("fav").toString().equals("1") ?
                        R.drawable.btn_star_on : R.drawable.btn_star_off);
                pageStar.setOnClickListener(new ClickHandler(this, 3, pageRow));
                final TextView pageStoryman = pageView.findViewById(R.id.storyman);
                pageStoryman.setTypeface(list_page.typeface);
                if (list_page.prefs.getBoolean("silent?", true)) {
                    list_page.getWindow().addFlags(128);
                }
                if (position % 2 == 0) {
                    pageView.setBackgroundResource(R.drawable.lstone);
                } else {
                    pageView.setBackgroundResource(R.drawable.lsttwo);
                }
                return pageView;
            case 3:
                final View litemView = super.getView(position, view, parent);
                // Icons are looked up by position, so the icons array must be at least as long as
                // the data list.
                final Litem litem = (Litem) this.source;
                final ImageView litemIcon = litemView.findViewById(R.id.imgNet);
                litemIcon.setImageResource(litem.icons[position]);
                return litemView;
            case 4:
                final View nemItemView = super.getView(position, view, parent);
                // Same icon binding as case 3, against NemItem's own icons array.
                final NemItem nemItem = (NemItem) this.source;
                final ImageView nemItemIcon = nemItemView.findViewById(R.id.imgNet);
                nemItemIcon.setImageResource(nemItem.icons[position]);
                return nemItemView;
            case 5:
                final View resultView = super.getView(position, view, parent);
                final TextView resultText = resultView.findViewById(R.id.storyman2);
                final Search search = (Search) this.source;
                // Rows from the "nes" table show sea-name-page, e.g. a row with sea 2, name X and
                // page 14 reads "2-X-14"; other tables omit the page.
                if ("nes".equals(search.dbTable)) {
                    resultText.setText(
                            search.results.get(position).get("sea")
                                    + "-"
                                    + search.results.get(position).get("name")
                                    + "-"
                                    + search.results.get(position).get("page")
                    );
                } else {
                    resultText.setText(
                            search.results.get(position).get("sea")
                                    + "-"
                                    + search.results.get(position).get("name")
                    );
                }
                SharedPreferences searchPrefs = search.getSharedPreferences("Sett", Context.MODE_PRIVATE);
                if (searchPrefs.getBoolean("silent?", true)) {
                    search.getWindow().addFlags(128);
                }
                // Here the alternating background goes on the text view rather than on the whole
                // row.
                if (position % 2 == 0) {
                    resultText.setBackgroundResource(R.drawable.lstone);
                } else {
                    resultText.setBackgroundResource(R.drawable.lsttwo);
                }
                return resultView;
            case 6:
                // This branch reads the row from favorites before inflating; preferences come from
                // the host activity's application context.
                final FavoriteListFragment favoriteListFragment = (FavoriteListFragment) this.source;
                final HashMap<String, Object> favoriteRow = favoriteListFragment.favorites.get(position);
                final View favoriteView = super.getView(position, view, parent);
                final ImageView fav = favoriteView.findViewById(R.id.fav_sure);
                favoriteListFragment.prefs = favoriteListFragment.getHostActivity().getApplicationContext().getSharedPreferences("Sett", Context.MODE_PRIVATE);
                fav.setImageResource(favoriteRow.get("fav").toString().equals("1") ?
                        R.drawable.btn_star_on : R.drawable.btn_star_off);
                fav.setOnClickListener(new ClickHandler(this, 5, favoriteRow));
                final TextView storyman = favoriteView.findViewById(R.id.storyman);
                storyman.setTypeface(favoriteListFragment.typeface);
                // The text set here replaces whatever SimpleAdapter bound to storyman from the row
                // map.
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
                    favoriteView.setBackgroundResource(R.drawable.lstone);
                } else {
                    favoriteView.setBackgroundResource(R.drawable.lsttwo);
                }
                return favoriteView;
            default:
                // Reached for kind 7 or any value outside 0 to 6, so source must then be a
                // FavoriteFragment.
                final FavoriteFragment favoriteFragment = (FavoriteFragment) this.source;
                final HashMap<String, Object> favRow = favoriteFragment.favorites.get(position);
                final View nemFavView = super.getView(position, view, parent);
                final ImageView nemFavStar = nemFavView.findViewById(R.id.fav_sure);
                favoriteFragment.prefs = favoriteFragment.getHostActivity().getApplicationContext().getSharedPreferences("Sett", Context.MODE_PRIVATE);
                nemFavStar.setImageResource(favRow.get("fav").toString().equals("1") ?
                        R.drawable.btn_star_on : R.drawable.btn_star_off);
                nemFavStar.setOnClickListener(new ClickHandler(this, 6, favRow));
                final TextView nemFavStoryman = nemFavView.findViewById(R.id.storyman);
                // Unlike case 6, the text is sea-name with no page.
                nemFavStoryman.setText(favRow.get("sea") + "-" + favRow.get("name"));
                nemFavStoryman.setTypeface(favoriteFragment.typeface);
                if (favoriteFragment.prefs.getBoolean("silent?", true)) {
                    favoriteFragment.getHostActivity().getWindow().addFlags(128);
                }
                if (position % 2 == 0) {
                    nemFavView.setBackgroundResource(R.drawable.lstone);
                } else {
                    nemFavView.setBackgroundResource(R.drawable.lsttwo);
                }
                return nemFavView;
        }
    }
}

/*
 * Builds the favourites tab's list: it loads every nev row whose fav column is '1' into maps,
 * shows an empty message when there are none, and binds the maps to a list whose taps go to a
 * click dispatcher.
 */
package unnamed;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

import study.danesh.sixth.R;

/**
 * The favourites screen's question-set tab: starred rows of nev; a tap opens the question reader.
 */
public class FavoriteFragment extends BaseFragment {

    public SharedPreferences prefs;
    public DbHelper database;
    public Typeface typeface;

    /**
     * One map per starred row, in the order the cursor returns them; the adapter is built on this
     * same list.
     */
    public ArrayList<HashMap<String, Object>> favorites;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.list_ayat, container, false);
        typeface = Typeface.createFromAsset(getHostActivity().getAssets(), "nazanin.ttf");
        ListView list = rootView.findViewById(R.id.tblstory);
        rootView.findViewById(R.id.rtlNav).setVisibility(View.GONE);

        // nev columns are (name, id, fav, sea).
        favorites = new ArrayList<>();
        Cursor cursor = database.database.rawQuery("SELECT * FROM nev WHERE fav = '1'", null);
        while (cursor.moveToNext()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", CursorMapper.putColumnAndGet(cursor, 0, map, "id", 1));
            map.put("fav", CursorMapper.putColumnAndGet(cursor, 2, map, "sea", 3));
            favorites.add(map);
        }
        // The cursor is closed once every row has been copied into maps, since the list reads only
        // the maps.
        cursor.close();

        // The empty message shows only when no row matched; otherwise it is hidden.
        rootView.findViewById(R.id.empty_message).setVisibility(favorites.isEmpty() ? View.VISIBLE : View.GONE);
        list.setAdapter(new ItemAdapter(this, getHostActivity().getBaseContext(), favorites,
                new String[]{"name"}, new int[]{R.id.storyman}, 7));
        list.setOnItemClickListener(new ItemClickDispatcher(8, this));
        return rootView;
    }
}

/*
 * Builds a screen that lists the rows of table nes whose fav column is '1'. createView inflates
 * the layout, hides the navigation bar and queries the database held in the database field. It
 * copies each row into a map, stores the list in favorites and shows an empty message when there
 * are no rows. It then binds the list through ItemAdapter with a fade-and-slide layout animation,
 * and item clicks go to ItemClickDispatcher with kind 7.
 */
package unnamed;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import study.danesh.sixth.R;

public class FavoriteListFragment extends BaseFragment {

    public SharedPreferences prefs;
    public DbHelper database;
    public Typeface typeface;

    public ArrayList<HashMap<String, Object>> favorites;

    public View rootView;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.list_ayat, container, false);
        typeface = Typeface.createFromAsset(getHostActivity().getAssets(), "nazanin.ttf");

        ListView tblayat = rootView.findViewById(R.id.tblstory);
        RelativeLayout navigationLayout = rootView.findViewById(R.id.rtlNav);
        navigationLayout.setVisibility(View.GONE);

        // The database field must be set before createView runs, because it is only read here and
        // never created.
        DbHelper helper = database;
        ArrayList list = new ArrayList();
        // Only rows flagged fav = '1'. nes columns are (name, id, fav, sea, num, page, digit), so
        // reordering its columns shifts every key.
        Cursor cursor = helper.database.rawQuery("SELECT * FROM nes WHERE fav = '1'", null);
        while (cursor.moveToNext()) {
            HashMap map = new HashMap();
            // Each map holds the keys set here (name, fav, page) plus whatever
            // CursorMapper.putColumnAndGet stores; only name is shown in a row.
            map.put("name", CursorMapper.putColumnAndGet(cursor, 0, map, "id", 1));
            map.put("fav", CursorMapper.putColumnAndGet(cursor, 2, map, "sea", 3));
            map.put("page", cursor.getString(5));
            list.add(map);
        }
        // Closing right after the loop releases the cursor before the list is handed to the
        // adapter.
        cursor.close();
        this.favorites = list;

        TextView fVEmptyMessageTV = rootView.findViewById(R.id.empty_message);
        if (favorites == null || favorites.isEmpty()) {
            fVEmptyMessageTV.setVisibility(View.VISIBLE);
        } else {
            fVEmptyMessageTV.setVisibility(View.GONE);
        }

        ItemAdapter adapter = new ItemAdapter(this, getHostActivity().getBaseContext(), this.favorites,
                new String[]{"name"}, new int[]{R.id.storyman}, 6);
        tblayat.setAdapter(adapter);
        // Each row fades in and slides down from one row height above over 100 ms, and the
        // controller's 0.5 delay starts each row 50 ms after the previous one, so the row at index
        // 2 starts at 100 ms.
        AnimationSet set = new AnimationSet(true);
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(100L);
        set.addAnimation(animation);
        Animation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slideIn.setDuration(100L);
        set.addAnimation(slideIn);
        tblayat.setLayoutAnimation(new LayoutAnimationController(set, 0.5f));
        tblayat.setOnItemClickListener(new ItemClickDispatcher(7, this));
        return this.rootView;
    }
}

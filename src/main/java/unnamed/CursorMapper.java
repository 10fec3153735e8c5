package unnamed;

import android.database.Cursor;
import android.view.View;

import java.util.Map;

/**
 * Reads two columns of the current cursor row at once.
 */
public final class CursorMapper {

    /**
     * Puts column j under key in map and returns column i.
     */
    public static String putColumnAndGet(Cursor cursor, int i, Map map, String key, int j) {
        map.put(key, cursor.getString(j));
        return cursor.getString(i);
    }

    /**
     * Shows view in state, a View visibility (VISIBLE, INVISIBLE or GONE).
     */
    public static void applyViewState(View view, int state) {
        view.setVisibility(state);
    }
}

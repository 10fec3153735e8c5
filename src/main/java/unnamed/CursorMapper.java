package unnamed;

import android.database.Cursor;
import android.view.View;

import java.util.Map;

/**
 * Reads two columns of the current cursor row at once.
 */
public final class CursorMapper {

    /**
     * Puts the value of keyColumn under key in map and returns the value of column.
     */
    public static String putColumnAndGet(Cursor cursor, int column, Map map, String key, int keyColumn) {
        map.put(key, cursor.getString(keyColumn));
        return cursor.getString(column);
    }

    /**
     * Shows view in state, a View visibility (VISIBLE, INVISIBLE or GONE).
     */
    public static void applyViewState(View view, int state) {
        view.setVisibility(state);
    }
}

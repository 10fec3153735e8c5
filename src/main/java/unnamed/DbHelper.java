/*
 * Manages a prebuilt SQLite database named "davama" that ships in the assets and is copied into
 * the app's files directory on first use. The constructor sets the static path, and
 * openOrCopyDatabase fills the database field. updateFavorite and close then work on that field,
 * so they need a successful open first. The helper's own create and upgrade hooks are empty, so
 * this class creates and migrates no schema. cursorToMap turns one row into a display map, and
 * toLatinDigits normalizes digit characters.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import study.danesh.sixth.R;

public final class DbHelper extends SQLiteOpenHelper {
    public static String myPath;
    public final Context myContext;
    public SQLiteDatabase database;

    public DbHelper(Context context) {
        super(context, "davama", null, 1);
        this.myContext = context;
        // myPath is static, so each new helper overwrites it with a file named like the database
        // inside getFilesDir.
        myPath = context.getFilesDir().getPath() + "/davama";
    }

    /**
     * Builds the map through CursorMapper.putColumnAndGet, passing a pair of column indexes and a
     * key each time, and stores the results under "name" and "num". The middle call's result picks
     * "fav": "1" maps to R.drawable.b_favone and any other text to b_favnot. Column 6 is stored as
     * "digit".
     */
    public static HashMap cursorToMap(Cursor cursor) {
        HashMap map = new HashMap();
        map.put("name", CursorMapper.putColumnAndGet(cursor, 0, map, "id", 1));
        if (CursorMapper.putColumnAndGet(cursor, 2, map, "sea", 3).equals("1")) map.put("fav", R.drawable.b_favone);
        else map.put("fav", R.drawable.b_favnot);
        map.put("num", CursorMapper.putColumnAndGet(cursor, 4, map, "page", 5));
        map.put("digit", cursor.getString(6));
        return map;
    }

    // Replaces Persian and Arabic-Indic digits with ASCII digits.
    public static String toLatinDigits(String str) {
        // Null comes back as null, and characters outside both digit ranges are copied unchanged.
        if (str == null) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Shifting 1776–1785 down by 1728 and 1632–1641 down by 1584 lands both ranges on
            // '0'–'9' (48–57); for example, 1781 becomes 53, which is '5'.
            if (c >= 1776 && c <= 1785) c = (char) (c - 1728);
            else if (c >= 1632 && c <= 1641) c = (char) (c - 1584);
            sb.append(c);
        }
        return sb.toString();
    }

    // Opens the database file, copying it from the assets first if it does not exist yet.
    public final void openOrCopyDatabase() {
        // Any failure is swallowed and database stays unset; a failed copy closes its streams and
        // deletes the partial file, so the next open copies again. After a successful copy, the
        // recursive call finds the file and opens it.
        boolean exist = new File(myPath).exists();
        FileOutputStream myOutput = null;
        InputStream myInput = null;
        try {
            if (exist) {
                // Flags 0 is SQLiteDatabase.OPEN_READWRITE, so the copied file is opened for
                // writing.
                this.database = SQLiteDatabase.openDatabase(new File(myPath).getAbsolutePath(), null, 0);
            } else {
                myOutput = new FileOutputStream(myPath);
                myInput = this.myContext.getAssets().open("davama");
                byte[] buffer = new byte[1024];
                // Copies in 1 KB chunks until read returns -1 at end of stream; a read of 0 bytes
                // also ends the loop.
                while (true) {
                    int read = myInput.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    myOutput.write(buffer, 0, read);
                }
                myOutput.flush();
                myOutput.close();
                myInput.close();
                openOrCopyDatabase();
            }
        } catch (Exception ignored) {
            try {
                if (myOutput != null) myOutput.close();
                if (myInput != null) myInput.close();
            } catch (IOException e) {
            }
            if (!exist) new File(myPath).delete();
        }
    }

    @Override
    public final synchronized void close() {
        // Closes the database field that openOrCopyDatabase opened, without calling the superclass
        // close.
        this.database.close();
    }

    public final void updateFavorite(int favorite, String id) {
        ContentValues updateValues = new ContentValues();
        updateValues.put("fav", favorite);
        // Sets fav on the row of table "nes" whose id matches; when no row matches, nothing
        // changes.
        this.database.update("nes", updateValues, "id = ?", new String[]{id});
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

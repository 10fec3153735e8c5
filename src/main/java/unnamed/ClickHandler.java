/*
 * Routes view clicks by a mode number fixed at construction, casting owner and payload to whatever
 * that mode expects. Mode 0 checks a typed activation code against one derived from the device
 * code, then either records the purchase or opens a prefilled email. Modes 1, 2, 3, 5 and the
 * default each flip a row's favourite flag between 0 and 1, save it, and refresh the adapter. Mode
 * 4 forwards a home menu item to a window callback. A wrong owner or payload type for the mode
 * fails with a ClassCastException at click time.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.view.menu.ActionMenuItem;

import java.util.HashMap;
import java.util.Locale;

import study.danesh.sixth.Asl;
import study.danesh.sixth.Contact;
import study.danesh.sixth.List_Nem;
import study.danesh.sixth.List_jozha;
import study.danesh.sixth.List_page;
import study.danesh.sixth.R;

public final class ClickHandler implements View.OnClickListener {
    public final Object owner;
    public final Object payload;
    public final int mode;

    /**
     * Builds the mode 4 handler, and the state's anchor view supplies the context for the menu
     * item.
     */
    public ClickHandler(ActionBarState state) {
        mode = 4;
        owner = state;

        Context context = state.anchor.getContext();
        CharSequence title = state.title;

        // The home item that a click hands to the window callback.
        payload = new ActionMenuItem(context, 0, android.R.id.home, 0, 0, title);
    }

    /**
     * The caller must pair mode with the owner and payload types that onClick casts to for that
     * mode.
     */
    public ClickHandler(Object owner, int mode, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                String code = ((EditText) payload).getText().toString().trim();
                Contact activity = (Contact) owner;
                int contactState = Contact.state;
                // Blank input skips the activation check and falls through to the email path
                // below, as does any code that does not match.
                if (code != null && !code.trim().isEmpty()) {
                    String normalizedInput = Contact.normalizeCode(code);
                    // The expected code comes from the hex string of the device code's hash. It is
                    // uppercased and its first twelve characters are grouped, so a hash starting
                    // a1b2c3d4e5f6 gives TLV-A1B2-C3D4-E5F6. That code is then normalized the same
                    // way as the input, so both sides compare in one form.
                    String hash = Contact.sha256Hex("manual_activation|" + activity.deviceCode() + "|ACTIVATION_SECRET_PLACEHOLDER");
                    String upperHash = hash.toUpperCase(Locale.US);
                    StringBuilder sb = new StringBuilder();
                    sb.append("TLV-");
                    sb.append(upperHash.substring(0, 4));
                    sb.append("-");
                    sb.append(upperHash.substring(4, 8));
                    sb.append("-");
                    sb.append(upperHash.substring(8, 12));
                    String expectedCode = Contact.normalizeCode(sb.toString());
                    SharedPreferences prefs = activity.getSharedPreferences("purchase", 0);
                    // On a match the purchase flag is committed synchronously before the main
                    // screen starts, so that screen reads it as set, and finish() then closes this
                    // one.
                    if (normalizedInput.equals(expectedCode)) {
                        SharedPreferences.Editor edit = prefs.edit();
                        edit.putBoolean("isPurchased", true);
                        edit.commit();
                        Toast.makeText(activity,
                                "\u0646\u0633\u062e\u0647 \u0627\u0635\u0644\u06cc \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0641\u0639\u0627\u0644 \u0634\u062f",
                                1).show();
                        Intent intent = new Intent(activity, Asl.class);
                        intent.addFlags(335544320);
                        activity.startActivity(intent);
                        activity.finish();
                        return;
                    }
                }
                // Failed or blank codes reach here. The subject holds the app name and version,
                // and the body holds the typed text plus the device code, both URI-encoded for the
                // mailto link.
                String subject = activity.getResources().getString(R.string.app_name) + " " + activity.versionName;
                StringBuilder body = new StringBuilder();
                body.append(code);
                body.append("\n\n----------------\n\u06a9\u062f \u062f\u0633\u062a\u06af\u0627\u0647 : ");
                body.append(activity.deviceCode());
                String mailUri = "mailto:support@mail.example?&subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body.toString());
                Intent mailIntent = new Intent("android.intent.action.SENDTO");
                mailIntent.setData(Uri.parse(mailUri));
                // If no app handles SENDTO, startActivity throws and a toast is shown instead.
                try {
                    activity.startActivity(mailIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity,
                            "\u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u06cc\u0645\u06cc\u0644 \u0631\u0648\u06cc \u06af\u0648\u0634\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f",
                            0).show();
                    return;
                }
            // A stored "1" becomes 0 and anything else becomes 1, so "0" and unexpected values
            // both turn the flag on. The row is written to table nev by id, and a row missing id
            // or fav throws a NullPointerException.
            case 1:
                ItemAdapter adapter = (ItemAdapter) owner;
                HashMap hashMap = (HashMap) payload;
                String id = hashMap.get("id").toString();
                String fav = hashMap.get("fav").toString();
                int favNew = fav.equals("1") ? 0 : 1;
                List_Nem listNem = (List_Nem) adapter.source;
                DbHelper dbHelper = listNem.dbHelper;
                ContentValues values = new ContentValues();
                values.put("fav", Integer.valueOf(favNew));
                dbHelper.database.update("nev", values, "id = ?", new String[]{id});
                // The in-memory row changes only after the database write, and
                // notifyDataSetChanged redraws it with the stored value.
                hashMap.put("fav", String.valueOf(favNew));
                adapter.notifyDataSetChanged();
                return;
            // Same toggle for List_jozha rows, written through the helper's updateFavorite instead
            // of a direct update.
            case 2:
                ItemAdapter adapter2 = (ItemAdapter) owner;
                HashMap hashMap2 = (HashMap) payload;
                String id2 = hashMap2.get("id").toString();
                String fav2 = hashMap2.get("fav").toString();
                int favNew2 = fav2.equals("1") ? 0 : 1;
                List_jozha activity3 = (List_jozha) adapter2.source;
                activity3.dbHelper.updateFavorite(favNew2, id2);
                hashMap2.put("fav", String.valueOf(favNew2));
                adapter2.notifyDataSetChanged();
                return;
            // Same toggle for List_page rows, also through updateFavorite.
            case 3:
                ItemAdapter adapter3 = (ItemAdapter) owner;
                HashMap hashMap3 = (HashMap) payload;
                String id3 = hashMap3.get("id").toString();
                String fav3 = hashMap3.get("fav").toString();
                int favNew3 = fav3.equals("1") ? 0 : 1;
                List_page activity4 = (List_page) adapter3.source;
                activity4.dbHelper.updateFavorite(favNew3, id3);
                hashMap3.put("fav", String.valueOf(favNew3));
                adapter3.notifyDataSetChanged();
                return;
            case 4:
                ActionBarState state = (ActionBarState) owner;
                Window.Callback callback = state.callback;
                // The item is delivered only while a callback exists and the menu flag is set;
                // otherwise the click is dropped.
                if (callback != null && state.menuShowing) {
                    callback.onMenuItemSelected(0, (MenuItem) payload);
                    return;
                }
                return;
            // Same toggle for FavoriteListFragment rows, through its database's updateFavorite.
            case 5:
                ItemAdapter adapter4 = (ItemAdapter) owner;
                HashMap hashMap4 = (HashMap) payload;
                String id4 = hashMap4.get("id").toString();
                String fav4 = hashMap4.get("fav").toString();
                int favNew4 = fav4.equals("1") ? 0 : 1;
                FavoriteListFragment fragment = (FavoriteListFragment) adapter4.source;
                fragment.database.updateFavorite(favNew4, id4);
                hashMap4.put("fav", String.valueOf(favNew4));
                adapter4.notifyDataSetChanged();
                return;
            // Any other mode is treated as the FavoriteFragment toggle, writing table nev directly
            // as mode 1 does.
            default:
                ItemAdapter adapter5 = (ItemAdapter) owner;
                HashMap hashMap5 = (HashMap) payload;
                String id5 = hashMap5.get("id").toString();
                String fav5 = hashMap5.get("fav").toString();
                int favNew5 = fav5.equals("1") ? 0 : 1;
                FavoriteFragment fragment2 = (FavoriteFragment) adapter5.source;
                DbHelper dbHelper2 = fragment2.database;
                ContentValues values2 = new ContentValues();
                values2.put("fav", Integer.valueOf(favNew5));
                dbHelper2.database.update("nev", values2, "id = ?", new String[]{id5});
                hashMap5.put("fav", String.valueOf(favNew5));
                adapter5.notifyDataSetChanged();
                return;
        }
    }
}

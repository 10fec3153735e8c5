/*
 * Routes list item clicks by a kind number fixed at construction, casting the stored target to the
 * screen that kind belongs to. Kind 0 forwards a popup click to its list and closes the popup, and
 * kind 1 acts on drawer rows by position. Kinds 2 and up open the next screen for the clicked row.
 * They pass its id, name or sea value as intent extras, read from the target's row list at the
 * same position. The position must index that list, and a row missing the key throws.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

import study.danesh.sixth.Apps;
import study.danesh.sixth.Asl;
import study.danesh.sixth.List_Nem;
import study.danesh.sixth.List_jozha;
import study.danesh.sixth.List_page;
import study.danesh.sixth.Litem;
import study.danesh.sixth.NemItem;
import study.danesh.sixth.Promote;
import study.danesh.sixth.R;
import study.danesh.sixth.pdfNem;
import study.danesh.sixth.pdfVi;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final Object target;
    public final int kind;

    public ItemClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (kind) {
            case 0:
                DropDownPopup popup = (DropDownPopup) target;
                AdapterView list = popup.list;
                list.setSelection(i);
                if (list.getOnItemClickListener() != null) {
                    // The selection moves first, and performItemClick runs only when the list has
                    // its own listener, using the row id from the popup's adapter. The popup is
                    // dismissed either way.
                    list.performItemClick(view, i, popup.adapter.getItemId(i));
                }
                popup.dismiss();
                return;
            case 1:
                Asl activity = (Asl) target;
                // Positions 1 and 2 open store pages for other apps, 3 shares a store link to this
                // app, 4 opens Apps and 5 finishes the activity. Position 0 and anything above 5
                // do nothing.
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i != 4) {
                                if (i == 5) {
                                    activity.finish();
                                    // finish() only schedules the activity to end, so the drawer
                                    // can still be closed after it.
                                    activity.drawerLayout.closeDrawers();
                                    return;
                                }
                                return;
                            }
                            activity.startActivity(new Intent(activity, Apps.class));
                            activity.drawerLayout.closeDrawers();
                            return;
                        }
                        // The share text ends in a store link built from this app's package name
                        // and is offered as plain text through a chooser.
                        StringBuilder sb = new StringBuilder("https://cafebazaar.ir/app/");
                        sb.append(activity.getPackageName());
                        String message = "\u0628\u0631\u0646\u0627\u0645\u0647 " + activity.getString(R.string.app_name)
                                + " \u0631\u0627 \u0627\u0632 \u0644\u06cc\u0646\u06a9 \u0632\u06cc\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0646\u06cc\u062f:\n"
                                + sb.toString();
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
                        intent.putExtra("android.intent.extra.TEXT", message);
                        activity.startActivity(Intent.createChooser(intent,
                                "\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0628\u0627"));
                        activity.drawerLayout.closeDrawers();
                        return;
                    } else {
                        // Tries the store app's own scheme, pinned to that app's package. Any
                        // exception falls back to opening the web page for the same app.
                        try {
                            Intent farsiIntent = new Intent("android.intent.action.VIEW");
                            farsiIntent.setData(Uri.parse("bazaar://details?id=farsi.goya.sheshom"));
                            farsiIntent.setPackage("com.farsitel.bazaar");
                            activity.startActivity(farsiIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://cafebazaar.ir/app/farsi.goya.sheshom")));
                        }
                        activity.drawerLayout.closeDrawers();
                        return;
                    }
                }
                // Position 1 follows the same store-app-then-web pattern for a different app.
                try {
                    Intent quranIntent = new Intent("android.intent.action.VIEW");
                    quranIntent.setData(Uri.parse("bazaar://details?id=quran.audio.book6"));
                    quranIntent.setPackage("com.farsitel.bazaar");
                    activity.startActivity(quranIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://cafebazaar.ir/app/quran.audio.book6")));
                }
                activity.drawerLayout.closeDrawers();
                return;
            case 2:
                List_Nem listNem = (List_Nem) target;
                // Opens pdfNem with the clicked row's id as a string extra.
                Intent readerIntent = new Intent(listNem.getBaseContext(), pdfNem.class);
                readerIntent.putExtra("id", ((HashMap) listNem.items.get(i)).get("id").toString());
                listNem.startActivity(readerIntent);
                return;
            case 3:
                List_jozha activity3 = (List_jozha) target;
                // Without the purchase flag, only positions 0 to 2 open, so an unpaid tap on row 3
                // or beyond goes to Promote instead.
                boolean b = activity3.getSharedPreferences("purchase", 0).getBoolean("isPurchased", false);
                if (!b && i > 2) {
                    activity3.startActivity(new Intent(activity3, Promote.class));
                    return;
                }
                // Passes the row's name and sea values on to List_page.
                Intent pageListIntent = new Intent(activity3.getBaseContext(), List_page.class);
                String name = ((HashMap) activity3.items.get(i)).get("name").toString();
                String sea = ((HashMap) activity3.items.get(i)).get("sea").toString();
                pageListIntent.putExtra("name", name);
                pageListIntent.putExtra("sea", sea);
                activity3.startActivity(pageListIntent);
                return;
            case 4:
                List_page listPage = (List_page) target;
                // Opens pdfVi with the clicked row's id.
                Intent lessonIntent = new Intent(listPage.getBaseContext(), pdfVi.class);
                lessonIntent.putExtra("id", ((HashMap) listPage.items.get(i)).get("id").toString());
                listPage.startActivity(lessonIntent);
                return;
            case 5:
                Litem litem = (Litem) target;
                // Opens List_jozha with the sea value of the clicked entry in seaList.
                Intent lessonListIntent = new Intent(litem.getBaseContext(), List_jozha.class);
                lessonListIntent.putExtra("sea", ((HashMap) litem.seaList.get(i)).get("sea").toString());
                litem.startActivity(lessonListIntent);
                return;
            case 6:
                NemItem nemItem = (NemItem) target;
                // Opens List_Nem the same way, from NemItem's seaList.
                Intent questionListIntent = new Intent(nemItem.getBaseContext(), List_Nem.class);
                questionListIntent.putExtra("sea", ((HashMap) nemItem.seaList.get(i)).get("sea").toString());
                nemItem.startActivity(questionListIntent);
                return;
            case 7:
                // The intent's context comes from the fragment's host activity, and the fragment's
                // launch method starts it.
                FavoriteListFragment lessonFragment = (FavoriteListFragment) target;
                Intent favLessonIntent = new Intent(lessonFragment.getHostActivity().getBaseContext(), pdfVi.class);
                favLessonIntent.putExtra("id", lessonFragment.favorites.get(i).get("id").toString());
                lessonFragment.launch(favLessonIntent);
                return;
            // Any other kind is handled as FavoriteFragment, opening pdfNem for the favourite's
            // id.
            default:
                FavoriteFragment questionFragment = (FavoriteFragment) target;
                Intent favQuestionIntent = new Intent(questionFragment.getHostActivity().getBaseContext(), pdfNem.class);
                favQuestionIntent.putExtra("id", questionFragment.favorites.get(i).get("id").toString());
                questionFragment.launch(favQuestionIntent);
                return;
        }
    }
}

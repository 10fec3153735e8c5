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
                    list.performItemClick(view, i, popup.adapter.getItemId(i));
                }
                popup.dismiss();
                return;
            case 1:
                Asl activity = (Asl) target;
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i != 4) {
                                if (i == 5) {
                                    activity.finish();
                                    activity.drawerLayout.closeDrawers();
                                    return;
                                }
                                return;
                            }
                            activity.startActivity(new Intent(activity, Apps.class));
                            activity.drawerLayout.closeDrawers();
                            return;
                        }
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
                        try {
                            Intent intent2 = new Intent("android.intent.action.VIEW");
                            intent2.setData(Uri.parse("bazaar://details?id=farsi.goya.sheshom"));
                            intent2.setPackage("com.farsitel.bazaar");
                            activity.startActivity(intent2);
                        } catch (Exception e) {
                            e.printStackTrace();
                            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://cafebazaar.ir/app/farsi.goya.sheshom")));
                        }
                        activity.drawerLayout.closeDrawers();
                        return;
                    }
                }
                try {
                    Intent intent3 = new Intent("android.intent.action.VIEW");
                    intent3.setData(Uri.parse("bazaar://details?id=quran.audio.book6"));
                    intent3.setPackage("com.farsitel.bazaar");
                    activity.startActivity(intent3);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://cafebazaar.ir/app/quran.audio.book6")));
                }
                activity.drawerLayout.closeDrawers();
                return;
            case 2:
                List_Nem activity2 = (List_Nem) target;
                Intent intent4 = new Intent(activity2.getBaseContext(), pdfNem.class);
                intent4.putExtra("id", ((HashMap) activity2.items.get(i)).get("id").toString());
                activity2.startActivity(intent4);
                return;
            case 3:
                List_jozha activity3 = (List_jozha) target;
                boolean b = activity3.getSharedPreferences("purchase", 0).getBoolean("isPurchased", false);
                if (!b && i > 2) {
                    activity3.startActivity(new Intent(activity3, Promote.class));
                    return;
                }
                Intent intent5 = new Intent(activity3.getBaseContext(), List_page.class);
                String name = ((HashMap) activity3.items.get(i)).get("name").toString();
                String sea = ((HashMap) activity3.items.get(i)).get("sea").toString();
                intent5.putExtra("name", name);
                intent5.putExtra("sea", sea);
                activity3.startActivity(intent5);
                return;
            case 4:
                List_page activity4 = (List_page) target;
                Intent intent6 = new Intent(activity4.getBaseContext(), pdfVi.class);
                intent6.putExtra("id", ((HashMap) activity4.items.get(i)).get("id").toString());
                activity4.startActivity(intent6);
                return;
            case 5:
                Litem litem = (Litem) target;
                Intent intent7 = new Intent(litem.getBaseContext(), List_jozha.class);
                intent7.putExtra("sea", ((HashMap) litem.seaList.get(i)).get("sea").toString());
                litem.startActivity(intent7);
                return;
            case 6:
                NemItem nemItem = (NemItem) target;
                Intent intent8 = new Intent(nemItem.getBaseContext(), List_Nem.class);
                intent8.putExtra("sea", ((HashMap) nemItem.seaList.get(i)).get("sea").toString());
                nemItem.startActivity(intent8);
                return;
            case 7:
                FavoriteListFragment fragment = (FavoriteListFragment) target;
                Intent intent9 = new Intent(fragment.getHostActivity().getBaseContext(), pdfVi.class);
                intent9.putExtra("id", ((HashMap) fragment.favorites.get(i)).get("id").toString());
                fragment.launch(intent9);
                return;
            default:
                FavoriteFragment fragment2 = (FavoriteFragment) target;
                Intent intent10 = new Intent(fragment2.getHostActivity().getBaseContext(), pdfNem.class);
                intent10.putExtra("id", ((HashMap) fragment2.favorites.get(i)).get("id").toString());
                fragment2.launch(intent10);
                return;
        }
    }
}

/*
 * Feeds the drawer list from two parallel arrays on the Asl screen. listViewItems gives the count
 * and row text, and listViewIcons gives the icon at the same position, so it needs at least as
 * many entries. Rows are recycled: getView inflates drawer_row only when no old view is offered
 * and rebinds both fields each time.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import study.danesh.sixth.Asl;
import study.danesh.sixth.R;

/**
 * The drawer's rows: the main screen's listViewItems with the icons of listViewIcons.
 */
public final class DrawerAdapter extends BaseAdapter {
    public final Asl activity;
    public final Context context;

    public DrawerAdapter(Asl activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return activity.listViewItems.length;
    }

    @Override
    public final Object getItem(int position) {
        return activity.listViewItems[position];
    }

    @Override
    public final long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Passing parent with false takes its layout params but leaves attaching to the list.
            view = LayoutInflater.from(context).inflate(R.layout.drawer_row, parent, false);
        }
        ((ImageView) view.findViewById(R.id.imgDrawer)).setImageResource(activity.listViewIcons[position]);
        ((TextView) view.findViewById(R.id.txtDrawer)).setText(activity.listViewItems[position]);
        return view;
    }
}

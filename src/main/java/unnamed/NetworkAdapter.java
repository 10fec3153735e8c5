/*
 * Fills a list from two parallel arrays, with one name and one image resource per row. getCount
 * uses the names array, so images must be at least as long, and getItem returns null and getItemId
 * 0 for every position. getView reuses a recycled row when one is given and animates each bind by
 * scroll direction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import study.danesh.sixth.Asl;
import study.danesh.sixth.R;

public final class NetworkAdapter extends BaseAdapter {

    /**
     * Holds the position of the last bound row; starting at −1 makes the first bind, at position
     * 0, count as moving down.
     */
    public int lastPosition = -1;

    public final String[] names;
    public final Asl context;
    public final int[] images;

    public NetworkAdapter(Asl context, String[] source, int[] imgs) {
        this.context = context;
        this.images = imgs;
        this.names = source;
    }

    @Override
    public final int getCount() {
        return this.names.length;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {

        Asl context = this.context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (view == null) {
            // The row is inflated with no parent, so it is not attached here; the list attaches
            // the returned view.
            view = inflater.inflate(study.danesh.sixth.R.layout.hasir, null);
        }

        // Rows past the last bound position play up_bottom and all others play down_top, so
        // rebinding the same position picks down_top.
        Animation anim = AnimationUtils.loadAnimation(context,
                position > lastPosition ? study.danesh.sixth.R.anim.up_bottom : study.danesh.sixth.R.anim.down_top);
        view.startAnimation(anim);
        lastPosition = position;

        TextView nameText = view.findViewById(R.id.txtNet);
        ImageView img = view.findViewById(R.id.imgNet);
        img.setImageResource(this.images[position]);
        nameText.setText(this.names[position]);
        return view;
    }
}

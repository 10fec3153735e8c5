package unnamed;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

/**
 * A spinner's drop-down list: a picked row is selected in the spinner and the list closes.
 */
public final class DropDownPopup extends ListPopupWindow {
    public final AdapterView list;
    public ListAdapter adapter;

    public DropDownPopup(Context context, AdapterView list) {
        super(context);
        this.list = list;
        setAnchorView(list);
        setOnItemClickListener(new ItemClickDispatcher(0, this));
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
    }
}

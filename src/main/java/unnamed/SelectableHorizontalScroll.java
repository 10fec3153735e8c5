/*
 * Abstract HorizontalScrollView that also listens for AdapterView item selection; its constructor
 * passes a null Context.
 */
package unnamed;

import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class SelectableHorizontalScroll extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
    protected SelectableHorizontalScroll(){
        super(null);
    }
}

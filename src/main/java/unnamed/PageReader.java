package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.concurrent.Executor;

/**
 * Reads from a wrapped source: a styled attribute array, or a loaded document with its page size,
 * page count and the executor it is read on.
 */
public final class PageReader {
    public final Object wrapped;
    public final int pageSize;
    public final int pageCount;
    public final Executor executor;

    public PageReader(Object wrapped, int pageSize, int pageCount, Executor executor) {
        this.wrapped = wrapped;
        this.pageSize = pageSize;
        this.pageCount = pageCount;
        this.executor = executor;
    }

    public static PageReader obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new PageReader(context.obtainStyledAttributes(set, attrs, defStyleAttr, 0), 0, 0, null);
    }

    public ColorStateList getColorStateList(int index) {
        return ((TypedArray) wrapped).getColorStateList(index);
    }

    public void recycle() {
        ((TypedArray) wrapped).recycle();
    }
}

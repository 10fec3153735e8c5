/*
 * Static wrapper that sets the text-direction heuristic on a StaticLayout.Builder by delegating
 * directly to it.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

public abstract class TextLayoutHelper {
    public static void setTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        builder.setTextDirection(textDirectionHeuristic);
    }
}

package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Content handed to a view: the framework object and its parts.
 */
public interface ContentInfoSource {
    ContentInfo getContentInfo();

    ClipData getClip();

    int getSource();

    int getFlags();
}

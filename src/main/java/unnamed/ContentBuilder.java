package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds the content handed to a view.
 */
public interface ContentBuilder {
    void setFlagsValue(int flags);

    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    ContentInfoWrapper build();
}

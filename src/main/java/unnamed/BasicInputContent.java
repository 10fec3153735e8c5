package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content sent from a keyboard, for releases without the framework class: the content URI, its
 * description and an optional link.
 */
public final class BasicInputContent {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public BasicInputContent(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}

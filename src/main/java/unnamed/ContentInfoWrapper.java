package unnamed;

/**
 * Content handed to a view, read through its source.
 */
public final class ContentInfoWrapper {
    public final ContentInfoSource source;

    public ContentInfoWrapper(ContentInfoSource source) {
        this.source = source;
    }
}

package unnamed;

/**
 * A reader's PDF in the app's assets, e.g. "7.pdf" or "nem/5.pdf"; the viewer's own asset source
 * opens it.
 */
public final class AssetSource extends com.github.barteksc.pdfviewer.source.AssetSource {

    public AssetSource(String assetName) {
        super(assetName);
    }
}

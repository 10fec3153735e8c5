package unnamed;

/**
 * One entry of a loaded asset file.
 */
public final class AssetEntry {
}

package unnamed;

/**
 * A reader that applies the night-mode setting to its viewer; PdfLoadBuilder calls it once the
 * document has loaded.
 */
public interface NightModeAware {

    void applyNightMode();
}

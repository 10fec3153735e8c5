package unnamed;

/**
 * Holds a load's state, the loaded document and the reader made for it.
 */
public final class ProcessorHolder {
    public QueueState state;
    public DocumentHandle document;
    public PageReader reader;
}

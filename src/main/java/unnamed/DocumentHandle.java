package unnamed;

/**
 * A loaded document that a load hands to its ResultCallback2.
 */
public class DocumentHandle {
}

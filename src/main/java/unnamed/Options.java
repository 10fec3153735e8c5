package unnamed;

/**
 * Settings handed to a BaseCore.
 */
public class Options {
}

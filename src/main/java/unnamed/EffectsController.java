package unnamed;

/**
 * Runs the pending view effects of a container.
 */
public interface EffectsController {
}

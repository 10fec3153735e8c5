package unnamed;

/**
 * Base of the view models that a ViewModelFactory creates.
 */
public abstract class ViewModelBase {
}

package unnamed;

/**
 * The view model made for a class that has an initializer.
 */
public final class DefaultViewModel extends ViewModelBase {
}

package unnamed;

/**
 * Creates view models of a class, with or without creation extras.
 */
public interface ViewModelFactory {
    ViewModelBase create(Class cls, CreationExtras extras);

    ViewModelBase create(Class cls);
}

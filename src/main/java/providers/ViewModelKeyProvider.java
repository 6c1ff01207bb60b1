package providers;

/**
 * A view model's key provider: its class gives the key (the view model's class name) under which the
 * view model is kept, through a static method of its own.
 */
public interface ViewModelKeyProvider {
}

package shared.app.core.features.caring;

/**
 * Binding variables of the update caring details activity layout.
 */
public final class BR2 {
    public static final int progressViewObservable = 1;
    public static final int globalObservable = 2;

    private BR2() {
    }
}

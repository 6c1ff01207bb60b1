package common.app.base.resources.binding;

/** Binding variables of the appointment list rows. */
public final class BR {
    public static final int item = 307;
    public static final int position = 308;
    public static final int listener = 309;

    private BR() {
    }
}

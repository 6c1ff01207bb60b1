package app.shared.core.data.binding;

/**
 * Binding ids of the upload documents observables: isLoading is the property "loading", 63 in
 * the module's binding id table.
 */
public class BR {
    public static final int _all = 0;
    public static final int isLoading = 63;
}

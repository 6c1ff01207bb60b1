package androidx.databinding.library.baseAdapters;

/**
 * Binding variable ids of the data-binding library's base adapters, as the bindings compare them.
 */
public class BR {
    public static final int _all = 0;
}

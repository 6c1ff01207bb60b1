package app.shared.lib.features.nltr;

/** Binding variable ids of the non-lodgement screens. */
public class BR {
    public static final int _all = 0;
    public static final int model = 50;
}

package au.gov.welsarix.elvinor.myo;

/**
 * Property ids read by the money-you-owe models under this name (the same numbers as BR2).
 */
public final class BindingIds {
    public static final int selected = 97;

    private BindingIds() {
    }
}

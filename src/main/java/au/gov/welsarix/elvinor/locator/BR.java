package au.gov.welsarix.elvinor.locator;

/**
 * Binding variable ids of the locator's layouts. suburb keeps the number the module's mapper
 * lists; the others are not listed there and take numbers after its last (99).
 */
public class BR {
    public static final int _all = 0;
    public static final int suburb = 87;
    public static final int viewModel = 100;
    public static final int clusterMarker = 101;
    public static final int marker = 102;
}

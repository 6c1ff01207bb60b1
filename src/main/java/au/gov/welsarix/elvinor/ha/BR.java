package au.gov.welsarix.elvinor.ha;

/**
 * Binding variable ids of the historical assessment layouts, with the numbers the module's mapper
 * lists for them.
 */
public class BR {
    public static final int _all = 0;
    public static final int button = 5;
    public static final int model = 60;
    public static final int presenter = 72;
}

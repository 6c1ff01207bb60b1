package au.gov.welsarix.elvinor.ccr;

/**
 * Binding variable ids of the ccr layouts, with the numbers the module's mapper lists for them.
 */
public class BR {
    public static final int _all = 0;
    public static final int btnLbl = 5;
    public static final int button = 6;
    public static final int description = 20;
    public static final int descriptionVisible = 21;
    public static final int enabled = 28;
    public static final int error = 30;
    public static final int label = 49;
    public static final int model = 64;
    public static final int name = 66;
    public static final int options = 70;
    public static final int presenter = 76;
    public static final int selected = 86;
    public static final int title = 108;
    public static final int value = 112;
    public static final int viewModel = 114;
}

package app.shared.core.features.uploads;

/**
 * Binding ids of the upload documents layouts, numbered as the uploaddocuments module's
 * DataBinderMapperImpl lists them; contentVisible is not listed there and takes the number after
 * its last (132).
 */
public class BR {
    public static final int _all = 0;
    public static final int helpText = 40;
    public static final int title = 125;
    public static final int contentVisible = 133;
}

package au.gov.welsarix.reviewforms;

/**
 * Binding variable ids of the review-form layouts, numbered as the module's DataBinderMapperImpl
 * lists them (only those the built bindings use).
 */
public class BR {
    public static final int _all = 0;
    public static final int description = 15;
    public static final int descriptionVisible = 16;
    public static final int error = 21;
    public static final int label = 38;
    public static final int model = 51;
    public static final int options = 56;
    public static final int presenter = 62;
    public static final int selected = 72;
    public static final int value = 91;
    public static final int viewModel = 93;
}

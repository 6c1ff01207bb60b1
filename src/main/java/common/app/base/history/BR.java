package common.app.base.history;

/**
 * Binding variable ids of the payment history layouts, numbered as the module's DataBinderMapperImpl
 * lists them.
 */
public class BR {
    public static final int _all = 0;
    public static final int doneButton = 24;
    public static final int hidden = 34;
    public static final int noResultsText = 61;
    public static final int progressVisible = 74;
    public static final int searchButton = 83;
    public static final int viewObservable = 109;
}

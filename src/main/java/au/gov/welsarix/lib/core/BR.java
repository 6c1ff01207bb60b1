package au.gov.welsarix.lib.core;

/**
 * Binding variable ids the caring details observables notify, numbered as the module's
 * DataBinderMapperImpl lists them.
 */
public class BR {
    public static final int _all = 0;
    public static final int loading = 74;
}

package shared.app.base.binding;

/**
 * Binding variable ids of the payment history search form's inputs, numbered as the module's
 * DataBinderMapperImpl lists them (fromAmount, fromDate, keywordSearch, toAmount, toDate).
 */
public final class ObservableKeys {
    public static final int fromAmountInput = 30;
    public static final int fromDateInput = 31;
    public static final int keywordSearchInput = 45;
    public static final int toAmountInput = 103;
    public static final int toDateInput = 104;

    private ObservableKeys() {
    }
}

package app.shared.common.features.myo;

/**
 * Binding ids of the money-you-owe screens of the Kotlin generation (numbers from the feature's
 * binding table where the name is in it; the others follow BR2's).
 */
public final class BR {
    public static final int _all = 0;
    public static final int accountName = 1;
    public static final int accountNumber = 2;
    public static final int amountLowerInput = 162;
    public static final int amountSelect = 5;
    public static final int amountToggle = 163;
    public static final int amountUpperInput = 164;
    public static final int assets = 165;
    public static final int automaticPaymentBenefitType = 166;
    public static final int bankDetailsText = 9;
    public static final int bsb = 10;
    public static final int callButtonText = 167;
    public static final int closeButtonEnabled = 168;
    public static final int datePeriodSelect = 169;
    public static final int dateRangeFromDateInput = 170;
    public static final int dateRangeToDateInput = 171;
    public static final int dateToggle = 172;
    public static final int debtSelect = 173;
    public static final int directDebitText = 174;
    public static final int directDebitVisibility = 175;
    public static final int directorOrShareholder = 176;
    public static final int historyVisibility = 177;
    public static final int hvdtText = 178;
    public static final int multipleArrangementVisibility = 179;
    public static final int noHistoryVisibility = 180;
    public static final int noResultsText = 70;
    public static final int noResultsVisibility = 181;
    public static final int optionList = 182;
    public static final int paymentArrangementDate = 183;
    public static final int primaryButton = 84;
    public static final int savings = 184;
    public static final int searchButton = 95;
    public static final int secondaryButton = 96;
    public static final int summaryText = 185;
    public static final int text = 186;
    public static final int title = 115;
    public static final int transactionSelect = 119;
    public static final int viewModel = 187;
    public static final int viewObservable = 188;

    private BR() {
    }
}

package au.gov.welsarix.elvinor.myo;

/**
 * Property ids of the money-you-owe presentation models (numbers shared with the feature's
 * binding table where the name is in it; the others follow it).
 */
public final class BR2 {
    public static final int _all = 0;
    public static final int accountName = 1;
    public static final int accountNumber = 2;
    public static final int amount = 129;
    public static final int amountHidden = 130;
    public static final int amountInput = 131;
    public static final int bsb = 10;
    public static final int confirmed = 132;
    public static final int debitAmount = 133;
    public static final int description = 28;
    public static final int directDebit = 134;
    public static final int dueDate = 135;
    public static final int editable = 136;
    public static final int footnote = 137;
    public static final int fortnightly = 138;
    public static final int fortnightlyAmount = 139;
    public static final int hasAmount = 140;
    public static final int hasPaymentMethod = 141;
    public static final int hasWhenDate = 142;
    public static final int manual = 143;
    public static final int monthly = 144;
    public static final int monthlyAmount = 145;
    public static final int nextStepsText = 146;
    public static final int notConfirmed = 147;
    public static final int paymentDirectDebit = 148;
    public static final int paymentManual = 149;
    public static final int paymentSpecial = 150;
    public static final int receiptNumber = 151;
    public static final int receiptSuccessful = 152;
    public static final int reference = 153;
    public static final int showAmountEntry = 154;
    public static final int showDirectDebit = 155;
    public static final int showNextSteps = 156;
    public static final int startDate = 157;
    public static final int statusMessage = 158;
    public static final int title = 115;
    public static final int weekly = 159;
    public static final int weeklyAmount = 160;
    public static final int whenDate = 161;

    private BR2() {
    }
}

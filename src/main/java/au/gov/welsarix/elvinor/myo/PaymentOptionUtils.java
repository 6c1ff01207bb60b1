package au.gov.welsarix.elvinor.myo;

/**
 * Tells payment option codes apart. Codes are compared ignoring case; null matches nothing.
 */
public final class PaymentOptionUtils {
    public static final String MANUAL = "Manual";
    public static final String DIRECT_DEBIT = "Direct Debit";
    public static final String SPECIAL_PAYMENT = "Special Payment";
    public static final String BPAY = "BPAY";
    public static final String BANK_TRANSFER = "Bank Transfer";
    public static final String CREDIT_CARD = "Credit Card";

    private PaymentOptionUtils() {
    }

    public static boolean isManual(String code) {
        return MANUAL.equalsIgnoreCase(code);
    }

    public static boolean isDirectDebit(String code) {
        return DIRECT_DEBIT.equalsIgnoreCase(code);
    }

    public static boolean isSpecialPayment(String code) {
        return SPECIAL_PAYMENT.equalsIgnoreCase(code);
    }

    public static boolean isBpay(String code) {
        return BPAY.equalsIgnoreCase(code);
    }

    public static boolean isBankTransfer(String code) {
        return BANK_TRANSFER.equalsIgnoreCase(code);
    }

    public static boolean isCreditCard(String code) {
        return CREDIT_CARD.equalsIgnoreCase(code);
    }
}

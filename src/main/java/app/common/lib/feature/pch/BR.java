package app.common.lib.feature.pch;

/**
 * Binding property ids of the payment choices module, with the numbers its binder mapper gives
 * them (_all is 0).
 */
public final class BR {
    public static final int _all = 0;
    public static final int currentFinancialYear = 11;
    public static final int heading = 23;
    public static final int model = 48;
    public static final int nextFinancialYear = 50;
    public static final int paymentType = 58;
    public static final int presenter = 60;
    public static final int view = 92;
}

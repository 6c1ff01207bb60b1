package au.gov.welsarix.elvinor.erdi;

/**
 * Binding variable ids of the erdi layouts, numbered as the module's DataBinderMapperImpl lists them;
 * adapter is not listed there and takes the number after its last (129).
 */
public class BR {
    public static final int _all = 0;
    public static final int adapter = 130;
    public static final int button = 7;
    public static final int earningsAmountDescription = 29;
    public static final int employerAbn = 32;
    public static final int grossAmount = 40;
    public static final int invisibleEmployers = 55;
    public static final int labels = 62;
    public static final int lumpSum = 69;
    public static final int model = 75;
    public static final int presenter = 87;
    public static final int textLabels = 116;
}

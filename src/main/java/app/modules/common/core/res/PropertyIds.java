package app.modules.common.core.res;

/**
 * Binding property ids of the employment-status (res) models. Names the res module's mapper lists
 * keep its numbers; the others take numbers after its last (107).
 */
public final class PropertyIds {
    public static final int DESCRIPTION = 17;
    public static final int ERROR = 24;
    public static final int NAME = 58;
    public static final int PERIODS = 66;
    public static final int START_DATE = 85;
    public static final int TYPE = 102;
    public static final int TYPE_TEXT = 103;
    public static final int VALUE = 104;
    public static final int AMOUNT = 108;
    public static final int EMPLOYER_ABN = 109;
    public static final int EMPLOYER_TYPE = 110;
    public static final int END_DATE = 111;
    public static final int FREQUENCY = 112;
    public static final int HAS_MULTIPLE_PERIODS = 113;
    public static final int PERIOD_END_DATE = 114;
    public static final int PERIOD_START_DATE = 115;

    private PropertyIds() {
    }
}

/*
 * Income payment frequencies, each with a display label and a day count of 7, 14, 30, or 1 for a
 * single amount. fromValue maps a label back to its constant by exact, case-sensitive match and
 * throws IllegalArgumentException for any other string, null included.
 */
package au.gov.welsarix.elvinor.inc.model;

public enum FrequencyEnum {
    WEEKLY("Weekly", 7),
    FORTNIGHTLY("Fortnightly", 14),
    MONTHLY("Monthly", 30),
    SINGLE_AMOUNT("Single Amount", 1);

    private final String value;
    private final int days;

    FrequencyEnum(String value, int days) {
        this.value = value;
        this.days = days;
    }

    public static FrequencyEnum fromValue(String value) {
        for (int i = 0; i < FrequencyEnum.values().length; i++) {
            if (FrequencyEnum.values()[i].getValue().equals(value)) return FrequencyEnum.values()[i];
        }
        throw new IllegalArgumentException("No Enum specified for this string");
    }

    public int getDays() {
        return days;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return getValue();
    }
}

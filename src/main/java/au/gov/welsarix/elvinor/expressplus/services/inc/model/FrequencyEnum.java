/*
 * Pairs each payment frequency with the label shown and stored for it and with a day count, and
 * looks a constant up again by its label.
 */
package au.gov.welsarix.elvinor.expressplus.services.inc.model;

public enum FrequencyEnum {

    WEEKLY("Weekly", 7), FORTNIGHTLY("Fortnightly", 14), MONTHLY("Monthly", 30),SINGLE_AMOUNT("Single Amount", 1);

    private final String value;
    private final int days;

    FrequencyEnum(String value, int days) {
        this.value = value;
        this.days = days;
    }

    /**
     * The label match is exact and case-sensitive: "Weekly" gives WEEKLY, while "weekly" or null
     * throws IllegalArgumentException.
     */
    public static FrequencyEnum fromValue(String value) {
        for (int i=0, len=values().length; i<len; ++i) {
            if (values()[i].getValue().equals(value)) return values()[i];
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

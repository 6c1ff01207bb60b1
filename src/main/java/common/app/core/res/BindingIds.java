package common.app.core.res;

/**
 * Variables of the address search result row (address, accommodation and contact details):
 * "clickListener" as the flow's binding table numbers it; the row's written binding reads the
 * other two.
 */
public final class BindingIds {
    public static final int item = 156;
    public static final int position = 68;
    public static final int clickListener = 24;
    private BindingIds() {
    }
}

package app.core.common.res.ids;

/**
 * Variables of the search result row ({@link LayoutIds#SEARCH_ITEM}).
 */
public final class BindingVariables {
    public static final int ITEM = 1;
    public static final int POSITION = 2;
    public static final int CLICK_LISTENER = 3;

    private BindingVariables() {
    }
}

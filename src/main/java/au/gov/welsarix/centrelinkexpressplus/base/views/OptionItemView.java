package au.gov.welsarix.centrelinkexpressplus.base.views;

/**
 * Utility class for option item views.
 */
public class OptionItemView {
    /**
     * Not instantiable.
     */
    private OptionItemView() {
    }
}

package au.gov.welsarix.lib.sellanor;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * String ids of the child care add-child screens.
 */
public final class StringIds {
    public static final int introduction_paragraph_1 = R.string.introduction_paragraph_1;

    private StringIds() {
    }
}

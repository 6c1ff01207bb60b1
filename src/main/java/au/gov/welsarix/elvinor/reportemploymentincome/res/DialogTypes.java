package au.gov.welsarix.elvinor.reportemploymentincome.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Attributes of the income report's message boxes. */
public final class DialogTypes {
    public static final int messageStyle = android.R.attr.colorAccent;

    private DialogTypes() {
    }
}

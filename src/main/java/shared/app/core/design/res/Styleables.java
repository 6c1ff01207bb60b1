package shared.app.core.design.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Attribute sets of the message box, under the names its code uses. */
public final class Styleables {
    public static final int[] DhsMessageBox = R.styleable.DhsMessageBox;
    public static final int DhsMessageBox_stripeColour = R.styleable.DhsMessageBox_stripeColour;
    public static final int DhsMessageBox_text = R.styleable.DhsMessageBox_text;
    private Styleables() {
    }
}

package app.shared.base.common.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids under the names the views here use; each equals the R field it names. */
public final class ParallaxStyleables {
    public static final int[] toggleTextView = R.styleable.ToggleTextView;
    public static final int toggleTextViewChecked = R.styleable.ToggleTextView_toggleChecked;

    private ParallaxStyleables() {
    }
}

package app.shared.base.common.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids under the names the views here use; each equals the R field it names. */
public final class IdResources {
    public static final int question = R.id.question;
    public static final int helpButton = R.id.helpButton;
    public static final int toggle = R.id.toggle;
    public static final int helpText = R.id.helpText;
    public static final int errorText = R.id.errorText;
    public static final int warningText = R.id.warningText;
    public static final int divider = R.id.divider;
    public static final int questionContainer = R.id.questionContainer;

    private IdResources() {
    }
}

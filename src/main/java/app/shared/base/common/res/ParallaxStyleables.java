package app.shared.base.common.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids under the names the views here use; each equals the R field it names. */
public final class ParallaxStyleables {
    public static final int[] toggleTextView = R.styleable.ToggleTextView;
    public static final int toggleTextViewChecked = R.styleable.ToggleTextView_toggleChecked;

    public static final int[] switchQuestion = R.styleable.SwitchQuestion;
    public static final int switchQuestionText = R.styleable.SwitchQuestion_questionText;
    public static final int switchQuestionChecked = R.styleable.SwitchQuestion_questionChecked;
    public static final int switchQuestionShowDivider = R.styleable.SwitchQuestion_showDivider;

    private ParallaxStyleables() {
    }
}

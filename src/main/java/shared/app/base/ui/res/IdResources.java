package shared.app.base.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids under the names the views here use; each equals the R field it names. */
public final class IdResources {
    public static final int ID_HELP = R.id.help;
    public static final int ID_HELP_TEXT = R.id.help_text;
    public static final int ID_ANSWER_TEXT = R.id.answer_text;
    public static final int ID_QUESTION_TEXT = R.id.question_text;
    public static final int ID_ERROR_TEXT = R.id.error_text;

    private IdResources() {
    }
}
